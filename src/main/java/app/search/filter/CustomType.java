/*
 * Maps each of the schema's four custom scalars to its GraphQL type name, with one shared
 * className for all of them.
 */
package app.search.filter;

import com.apollographql.apollo.api.ScalarType;

/** The candidate schema's custom scalars and the Java class each is read as. */
public enum CustomType implements ScalarType {
    AWSDATETIME {
        @Override
        public String typeName() {
            return "AWSDateTime";
        }
    },
    AWSEMAIL {
        @Override
        public String typeName() {
            return "AWSEmail";
        }
    },
    AWSURL {
        @Override
        public String typeName() {
            return "AWSURL";
        }
    },
    ID {
        @Override
        public String typeName() {
            return "ID";
        }
    };

    /**
     * No constant overrides this, so date-time, email, URL and ID values all arrive as plain
     * strings.
     */
    @Override
    public String className() {
        return "java.lang.String";
    }
}
