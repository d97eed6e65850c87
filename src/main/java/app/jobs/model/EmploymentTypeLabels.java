/*
 * Holds one fixed, read-only map from employment-type codes to display labels, built once when the
 * class loads; looking up a code that is not among its nine keys returns null.
 */
package app.jobs.model;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class EmploymentTypeLabels {
    public static final Map labels = MapsKt.mapOf(new Pair("FULLTIME", "Full Time"), new Pair("PARTTIME", "Part Time"), new Pair("CON_CORP", "Contract Corp-To-Corp"), new Pair("CON_IND", "Contract Independent"), new Pair("CON_W2", "Contract W2"), new Pair("CON_HIRE_CORP", "C2H Corp-To-Corp"), new Pair("CON_HIRE_IND", "C2H Independent"), new Pair("CON_HIRE_W2", "C2H W2"), new Pair("INTERNSHIP", "Internship"));
}
