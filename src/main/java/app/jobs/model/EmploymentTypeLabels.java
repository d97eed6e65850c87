package app.jobs.model;

import java.util.Map;

import common.EventParam;

public abstract class EmploymentTypeLabels {
    /**
     * Raw Map, so a lookup yields Object and needs a cast before use as a String.
     */
    public static final Map labels = barcode.MapBuilder.mapOf(new EventParam("FULLTIME", "Full Time"), new EventParam("PARTTIME", "Part Time"), new EventParam("CON_CORP", "Contract Corp-To-Corp"), new EventParam("CON_IND", "Contract Independent"), new EventParam("CON_W2", "Contract W2"), new EventParam("CON_HIRE_CORP", "C2H Corp-To-Corp"), new EventParam("CON_HIRE_IND", "C2H Independent"), new EventParam("CON_HIRE_W2", "C2H W2"), new EventParam("INTERNSHIP", "Internship"));
}
