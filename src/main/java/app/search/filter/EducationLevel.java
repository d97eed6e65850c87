/*
 * Education levels sent as the "type" field of EducationFilter. Each constant carries a wire
 * string, and marshalling sends that string rather than the constant name; here each string equals
 * its constant's name.
 */
package app.search.filter;

public enum EducationLevel {
    MILITARY_SERVICE("MILITARY_SERVICE"),
    HIGH_SCHOOL("HIGH_SCHOOL"),
    VOCATIONAL_SCHOOL("VOCATIONAL_SCHOOL"),
    ASSOCIATE("ASSOCIATE"),
    BACHELORS("BACHELORS"),
    POST_MASTERS_PRE_DOCTORATE("POST_MASTERS_PRE_DOCTORATE"),
    PRE_BACHELORS("PRE_BACHELORS"),
    MASTERS("MASTERS"),
    DOCTORATE("DOCTORATE"),
    MBA("MBA"),
    POST_BACHELORS_PRE_MASTERS("POST_BACHELORS_PRE_MASTERS"),
    $UNKNOWN("$UNKNOWN");

    public final String value;

    EducationLevel(String value) {
        this.value = value;
    }
}
