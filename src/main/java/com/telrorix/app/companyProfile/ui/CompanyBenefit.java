package com.telrorix.app.companyProfile.ui;

import android.os.Parcelable;

import java.util.List;

/**
 * One group of a company's benefits (health, vacation ...): its heading and its entries. The
 * groups travel to the benefits page as a Parcelable array.
 */
public abstract class CompanyBenefit implements Parcelable {

    public abstract String getDisplayName();

    public abstract List getItems();
}
