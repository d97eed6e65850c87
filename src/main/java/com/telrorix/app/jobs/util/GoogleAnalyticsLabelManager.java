/*
 * Builds analytics event descriptions for app launch, search, job view, profile edits, deep links,
 * dashboard views and skill entry. Each method assembles a dot-separated label string and a
 * parallel HashMap of named values, and most return both wrapped in an AnalyticsEntity. Empty or
 * missing values usually keep their place in the label as an empty segment, so every position
 * means the same thing. Those values are left out of the map. The launch and search methods read
 * SharedPreferences through the given Context, while the other methods use only their arguments.
 * The single shared instance holds no other state, so calls can come in any order.
 */
package com.telrorix.app.jobs.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.entity.AnalyticsEntity;

import java.util.HashMap;

public class GoogleAnalyticsLabelManager {

	/**
	 * The one lazily created instance and the class's only field; no method keeps data between
	 * calls.
	 */
	private static GoogleAnalyticsLabelManager _googleAnalyticsLabelManager;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static GoogleAnalyticsLabelManager getInstance() {

		if (_googleAnalyticsLabelManager == null) {
			_googleAnalyticsLabelManager = new GoogleAnalyticsLabelManager();
		}

		return _googleAnalyticsLabelManager;
	}

	/**
	 * Produces nine segments in this order: source, work authorization, photo, estimated salary,
	 * desired salary, resume, location, job title and skills. A DOT separator is always appended
	 * between segments, so an unset value leaves an empty segment in place. The map always gets
	 * profilePhoto and resumeUploaded. Every other key is added only when its value is non-empty.
	 */
	public AnalyticsEntity setLabelForAppLaunch(Context context, String appType) {
		HashMap<String, Object> hashMap=new HashMap<String, Object>();
		AnalyticsEntity analyticsEntity = new AnalyticsEntity();
		StringBuilder stringBuilder = new StringBuilder();
		// The map skips a null or empty appType, but the label appends it anyway; StringBuilder
		// turns a null into the text "null".
		if (appType !=null && !appType.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
			hashMap.put("source", appType);
		}
		stringBuilder.append(appType);
		stringBuilder.append(DiceConstants.DOT);

		// Collects the preferred location from the "region" and "municipality" preferences further
		// down.
		String searchFilters = DiceConstants.EMPTY_STRING;
		// USING THIS SHARED PREFERENCE FOR APP SETTINGS INFO
		SharedPreferences prefs = context.getSharedPreferences(
				"UserFile", Context.MODE_PRIVATE);
		// setting labels and values for work auth type
		String wrkath = prefs.getString("Profile Work Auth Type",
				DiceConstants.EMPTY_STRING);
		// The stored value is compared case-insensitively against entries 0, 1, 2, 3, 5 and 6 of
		// the work_authorization_settings array and two string resources, and the first match
		// wins. If nothing matches, the segment stays empty and no workAuth key is added. A value
		// that passes the earlier checks reaches index 6, so the array needs at least seven
		// entries.
		if(context != null && wrkath != null && !wrkath.equalsIgnoreCase(DiceConstants.EMPTY_STRING)){
			String[] sourceString = context.getResources().getStringArray(R.array.work_authorization_settings);
			if(wrkath.equalsIgnoreCase(sourceString[0])){
				stringBuilder.append(DiceConstants.US_CITIZEN_LABEL_FOUR);
				hashMap.put("workAuth", DiceConstants.US_CITIZEN_LABEL_FOUR);
			} else if(wrkath.equalsIgnoreCase(sourceString[1])){
				stringBuilder.append(DiceConstants.CANADIAN_CITIZEN_EH_LABEL_FOUR);
				hashMap.put("workAuth", DiceConstants.CANADIAN_CITIZEN_EH_LABEL_FOUR);
			}else if(wrkath.equalsIgnoreCase(sourceString[2])){
				stringBuilder.append(DiceConstants.TN_PERMIT_LABEL_FOUR);
				hashMap.put("workAuth", DiceConstants.TN_PERMIT_LABEL_FOUR);
			} else if(wrkath.equalsIgnoreCase(sourceString[3])){
				stringBuilder.append(DiceConstants.GREEN_CARD_LABEL_FOUR);
				hashMap.put("workAuth", DiceConstants.GREEN_CARD_LABEL_FOUR);
			} else if(wrkath.equalsIgnoreCase(context.getString(R.string.emp_auth_abbr))){
				stringBuilder.append(DiceConstants.EMPLOYMENT_AUTH_DOCUMENT_LABEL_FOUR);
				hashMap.put("workAuth", DiceConstants.EMPLOYMENT_AUTH_DOCUMENT_LABEL_FOUR);
			} else if(wrkath.equalsIgnoreCase(sourceString[5])){
				stringBuilder.append(DiceConstants.HAVE_H1_LABEL_FOUR);
				hashMap.put("workAuth", DiceConstants.HAVE_H1_LABEL_FOUR);
			} else if(wrkath.equalsIgnoreCase(sourceString[6])){
				stringBuilder.append(DiceConstants.NEED_H1_LABEL_FOUR);
				hashMap.put("workAuth", DiceConstants.NEED_H1_LABEL_FOUR);
			}
			else if(wrkath.equalsIgnoreCase(context.getString(R.string.eu_eligible))){
				// Unlike the other branches, this one writes the resource text itself rather than
				// a fixed label constant.
				stringBuilder.append(context.getString(R.string.eu_eligible));
				hashMap.put("workAuth", context.getString(R.string.eu_eligible));
			}
		}
		// Appended whether or not a work authorization matched, so the photo segment always sits
		// after the second DOT.
		stringBuilder.append(DiceConstants.DOT);
		//adding profile photo info
		String bytes= prefs.getString(DiceConstants.PROFILE_PHOTO_PAYLOAD, DiceConstants.EMPTY_STRING);
		// Any non-empty stored photo payload counts as having a photo, and the payload never goes
		// into the label.
		if(!bytes.equalsIgnoreCase(DiceConstants.EMPTY_STRING)){
			stringBuilder.append(DiceConstants.YES_PHOTO_LABEL_TWO);
			hashMap.put("profilePhoto", DiceConstants.YES_PHOTO_LABEL_TWO);
		}
		else{
			stringBuilder.append(DiceConstants.NO_PHOTO_LABEL_TWO);
			hashMap.put("profilePhoto", DiceConstants.NO_PHOTO_LABEL_TWO);
		}
		stringBuilder.append(DiceConstants.DOT);
		//adding estimated salary info
		stringBuilder.append(Integer.toString(prefs.getInt("prediction", 0)));
		if(!(prefs.getInt("prediction", 0)==0))
			hashMap.put("estimatedSalary", Integer.toString(prefs.getInt("prediction", 0)));
		stringBuilder.append(DiceConstants.DOT);
		//adding desired salary info
		try{
			stringBuilder.append(prefs.getString("annualSalary", DiceConstants.EMPTY_STRING));
			if(!(prefs.getString("annualSalary", DiceConstants.EMPTY_STRING).equalsIgnoreCase(DiceConstants.EMPTY_STRING)))
				hashMap.put("desiredSalary", prefs.getString("annualSalary", DiceConstants.EMPTY_STRING));
		}
		catch(Exception e){
			e.printStackTrace();
		}
		stringBuilder.append(DiceConstants.DOT);
		//adding resume upload info
		String resumeFileName=null;
		// A resume counts as uploaded only when the active resume object exists and its file name
		// is non-null and non-empty.
		if(context!=null && Utility.getInstance().getActiveResumeObject(context)!=null)
			resumeFileName=Utility.getInstance().getActiveResumeObject(context).getResumeFileName();
		if(resumeFileName==null || (resumeFileName!=null && resumeFileName.equalsIgnoreCase(DiceConstants.EMPTY_STRING))){
			stringBuilder.append(DiceConstants.NO_RESUME_LABEL_FIVE);
			hashMap.put("resumeUploaded", DiceConstants.NO_RESUME_LABEL_FIVE);
		}
		else{
			stringBuilder.append(DiceConstants.YES_RESUME_LABEL_FIVE);
			hashMap.put("resumeUploaded", DiceConstants.YES_RESUME_LABEL_FIVE);
		}
		//ADDING PREFERRED LOCATION
		if (!prefs.getString("region",
				DiceConstants.EMPTY_STRING).equalsIgnoreCase(
						DiceConstants.EMPTY_STRING)) {
			// Region comes first and municipality is appended after a COLON. Region "TX" with
			// municipality "Austin" gives "TX", COLON, "Austin". Municipality alone gives "Austin"
			// with no leading separator. The search method below uses the opposite order.
			searchFilters = prefs.getString("region",
					DiceConstants.EMPTY_STRING);
		}

		if (!prefs.getString("municipality",
				DiceConstants.EMPTY_STRING).equalsIgnoreCase(
						DiceConstants.EMPTY_STRING)) {
			searchFilters = searchFilters
					+ (searchFilters.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? ""
							: DiceConstants.COLON)
					+ prefs.getString("municipality",
							DiceConstants.EMPTY_STRING);
		}
		stringBuilder.append(DiceConstants.DOT);
		stringBuilder.append(searchFilters);
		// The location segment is always written, even when empty, but the map gets location only
		// when one was found.
		if(!searchFilters.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
			hashMap.put("location", searchFilters);
		//ADDING PREFERRED JOB TITLE
		stringBuilder.append(DiceConstants.DOT);
		stringBuilder.append(prefs.getString("desiredPosition", DiceConstants.EMPTY_STRING));
		if(!prefs.getString("desiredPosition", DiceConstants.EMPTY_STRING).equalsIgnoreCase(DiceConstants.EMPTY_STRING))
			hashMap.put(DiceConstants.JOB_TITLE_RESPONSE, prefs.getString("desiredPosition", DiceConstants.EMPTY_STRING));

		//ADDING PREFERRED SKILLS
		String resume_skills=prefs.getString(DiceConstants.SKILLS_AND_EXPERIENCE_PREFS, DiceConstants.EMPTY_STRING);
		if (resume_skills != null && !resume_skills.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
			resume_skills = resume_skills.replaceAll(",",DiceConstants.PIPE);
		}
		stringBuilder.append(DiceConstants.DOT);
		stringBuilder.append(resume_skills);
		if(!resume_skills.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
			hashMap.put(DiceConstants.SKILLS_RESPONSE, resume_skills);
		analyticsEntity.setHashMap(hashMap);
		analyticsEntity.setLabel(stringBuilder.toString());

		return analyticsEntity;
	}

	/**
	 * Reads the "SearchFileMain" preferences. It writes term, location, source, an optional
	 * radius, sort, companies, employment type, telecommute, salary and direct hire, in that
	 * order, each joined by DOT. radius must be non-null because its first use calls a method on
	 * it. A null searchForSource is appended as the text "null".
	 */
	public AnalyticsEntity setLabelForSearchInput(Context context, String searchForSource,
			String radius, String locationSearch) {
		AnalyticsEntity analyticsEntity = new AnalyticsEntity();
		HashMap<String, Object> hashMap=new HashMap<String, Object>();
		// storing all labels inside this string builder
		StringBuilder stringBuilder = new StringBuilder();
		// storing all values of search filters in this string
		String searchFilters = DiceConstants.EMPTY_STRING;

		// USING THIS SHARED PREFERENCE FOR DEFAULT SEARCH INFO
		SharedPreferences prefs = context.getSharedPreferences(
				"SearchFileMain", Context.MODE_PRIVATE);
		// Starts as the no-location label, is replaced by the saved filters or the locationSearch
		// argument, and is blanked if it equals the default location resource.
		String locationUsed = DiceConstants.NO_LOCATION_LABEL_ONE;
		String searchTerm="noQuery";

		// The key is read with the default "noQuery", so a missing key and a stored empty string
		// both end as "noQuery". The term segment is therefore never empty.
		if (prefs.getString(DiceConstants.SEARCH_ONE, "noQuery").equalsIgnoreCase(
				DiceConstants.EMPTY_STRING)) {
			searchFilters = "noQuery";
		} else {
			searchTerm = prefs.getString(DiceConstants.SEARCH_ONE, "noQuery");
			searchFilters = searchTerm;
		}
		stringBuilder.append(searchFilters);
		hashMap.put("term", searchFilters);

		//CHECKING FOR LOCATION
		searchFilters = DiceConstants.EMPTY_STRING;
		// Municipality comes first and region follows after a COLON, for example "Austin", COLON,
		// "TX". When region is empty, the stored "country" value is appended instead, so "Austin"
		// with country "US" gives "Austin", COLON, "US".
		if (!prefs.getString("municipality",
				DiceConstants.EMPTY_STRING).equalsIgnoreCase(
						DiceConstants.EMPTY_STRING)) {
			searchFilters = prefs.getString("municipality",
					DiceConstants.EMPTY_STRING);
		}

		if (!prefs.getString("region",
				DiceConstants.EMPTY_STRING).equalsIgnoreCase(
						DiceConstants.EMPTY_STRING)) {
			String tempFilter = prefs.getString("region",
					DiceConstants.EMPTY_STRING);
			searchFilters = searchFilters
					+ (searchFilters.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? ""
							: DiceConstants.COLON) + tempFilter;
		}
		else{
			String tempFilter = prefs.getString("region",
					DiceConstants.EMPTY_STRING);
			String tempFilter2 = prefs.getString("country",
					DiceConstants.EMPTY_STRING);
			if(TextUtils.isEmpty(searchFilters) && !TextUtils.isEmpty(tempFilter))
				searchFilters = tempFilter;
			if(!TextUtils.isEmpty(tempFilter2))
				searchFilters =searchFilters + (searchFilters.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? ""
						: DiceConstants.COLON) +  tempFilter2;
		}
		// The locationSearch argument is used only when the preferences yield no location at all.
		if (!searchFilters.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
			locationUsed = searchFilters;
		} else{
			if(locationSearch != null && !locationSearch.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
				locationUsed = locationSearch;
		}
		if(locationUsed != null && !locationUsed.equalsIgnoreCase(DiceConstants.EMPTY_STRING)){
			// A location equal to the default_location resource, ignoring case, is treated as no
			// location, so the label and map both show the no-location label.
			if(locationUsed.equalsIgnoreCase(context.getString(R.string.default_location))){
				locationUsed = DiceConstants.EMPTY_STRING;
			}
		}
		if (!stringBuilder.toString().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
			stringBuilder.append(DiceConstants.DOT);
		}
		stringBuilder.append(locationUsed.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? DiceConstants.NO_LOCATION_LABEL_ONE
				: locationUsed);
		hashMap.put("location", locationUsed.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? DiceConstants.NO_LOCATION_LABEL_ONE
				: locationUsed);
		if (!stringBuilder.toString().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
			stringBuilder.append(DiceConstants.DOT);
		}
		stringBuilder.append(searchForSource);

		if(searchForSource != null && !searchForSource.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
			hashMap.put("source", searchForSource);


		// "Exact Location" gets its own segment; any other radius goes through the numeric branch.
		if (radius.equalsIgnoreCase("Exact Location")) {
			if (!stringBuilder.toString().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
				stringBuilder.append(DiceConstants.DOT);
			}
			stringBuilder.append("exactLocation");
			hashMap.put(DiceConstants.FILTER_BY_DISTANCE, "exactLocation");
		}else {
			try {
				// The DOT is appended before parsing. A radius like "25" gives "25" plus
				// MILES_LABEL_ONE. "0", a negative number or non-numeric text such as a
				// NumberFormatException case leaves an empty segment, with no map entry.
				stringBuilder.append(DiceConstants.DOT);
				int radiusFlow = Integer.parseInt(radius);
				if (radiusFlow > 0) {
					stringBuilder.append(radius + DiceConstants.MILES_LABEL_ONE);
					hashMap.put(DiceConstants.FILTER_BY_DISTANCE, radius + DiceConstants.MILES_LABEL_ONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// retrieving shared preferences for sorting and filtering data
		String sortBy = prefs.getString(DiceConstants.SORT_BY,
				context.getString(R.string.filters_relevance));
		// retrieving filter by companies and employment type
		String filterByCompanies = prefs.getString(
				DiceConstants.FILTER_BY_COMPANIES,
				DiceConstants.NO_COMPANY_LABEL_FIVE);
		String filterByEmployeeType = prefs.getString(
				DiceConstants.FILTER_BY_EMPTYPE, DiceConstants.EMPTY_STRING);
		// Semicolons in the company filter become PIPE. An empty stored value later becomes the
		// no-company label in both label and map.
		filterByCompanies = filterByCompanies.replaceAll(
				DiceConstants.SEMI_COLON, DiceConstants.PIPE);
		// The comma-to-COMMA_LOCATION conversion feeds the split below, which breaks the filter
		// into individual employment types.
		filterByEmployeeType = filterByEmployeeType.replaceAll(DiceConstants.COMMA, DiceConstants.COMMA_LOCATION);
		// retrieving telecommute and direct hire values
		boolean telecommute = prefs.getBoolean(
				context.getString(R.string.telecommute_filter), false);
		boolean directHire = prefs.getBoolean(
				context.getString(R.string.direct_hire_filter), false);

		//retrieving type of employment
		String labelTypeOfEmpl=DiceConstants.EMPTY_STRING;
		// Each entry that matches an employment type resource, ignoring case, is replaced by its
		// matching _GA resource. Matches are joined with COLON in entry order. Entries full_time
		// and contracts_w2 give full_time_GA, COLON, contracts_w2_GA. Unmatched entries are
		// dropped.
		if(filterByEmployeeType != null && !filterByEmployeeType.equalsIgnoreCase(DiceConstants.EMPTY_STRING)){
			String emplStringArray[] = filterByEmployeeType.split(DiceConstants.COMMA_LOCATION);
			if(emplStringArray != null && emplStringArray.length > 0){
				for(int pos = 0; pos < emplStringArray.length; pos++){
					if(context != null){
						if(emplStringArray[pos].equalsIgnoreCase(context.getResources().getString(R.string.full_time))){
							labelTypeOfEmpl = labelTypeOfEmpl+(labelTypeOfEmpl.equalsIgnoreCase(DiceConstants.EMPTY_STRING)? context.getResources().getString(R.string.full_time_GA):DiceConstants.COLON+context.getResources().getString(R.string.full_time_GA));
						}
						else if(emplStringArray[pos].equalsIgnoreCase(context.getResources().getString(R.string.part_time))){
							labelTypeOfEmpl = labelTypeOfEmpl+(labelTypeOfEmpl.equalsIgnoreCase(DiceConstants.EMPTY_STRING)? context.getResources().getString(R.string.part_time_GA):DiceConstants.COLON+context.getResources().getString(R.string.part_time_GA));
						}
						else if(emplStringArray[pos].equalsIgnoreCase(context.getResources().getString(R.string.contracts_independent))){
							labelTypeOfEmpl = labelTypeOfEmpl+(labelTypeOfEmpl.equalsIgnoreCase(DiceConstants.EMPTY_STRING)? context.getResources().getString(R.string.contracts_independent_GA):DiceConstants.COLON+context.getResources().getString(R.string.contracts_independent_GA));
						}
						else if(emplStringArray[pos].equalsIgnoreCase(context.getResources().getString(R.string.contracts_w2))){
							labelTypeOfEmpl = labelTypeOfEmpl+(labelTypeOfEmpl.equalsIgnoreCase(DiceConstants.EMPTY_STRING)? context.getResources().getString(R.string.contracts_w2_GA):DiceConstants.COLON+context.getResources().getString(R.string.contracts_w2_GA));
						}
						else if(emplStringArray[pos].equalsIgnoreCase(context.getResources().getString(R.string.contracts_to_hire))){
							labelTypeOfEmpl = labelTypeOfEmpl+(labelTypeOfEmpl.equalsIgnoreCase(DiceConstants.EMPTY_STRING)? context.getResources().getString(R.string.contracts_to_hire_GA):DiceConstants.COLON+context.getResources().getString(R.string.contracts_to_hire_GA));
						}
						else if(emplStringArray[pos].equalsIgnoreCase(context.getResources().getString(R.string.contracts_to_hire_w2))){
							labelTypeOfEmpl = labelTypeOfEmpl+(labelTypeOfEmpl.equalsIgnoreCase(DiceConstants.EMPTY_STRING)? context.getResources().getString(R.string.contracts_to_hire_w2_GA):DiceConstants.COLON+context.getResources().getString(R.string.contracts_to_hire_w2_GA));
						}
						else if(emplStringArray[pos].equalsIgnoreCase(context.getResources().getString(R.string.contract_corp_to_corp))){
							labelTypeOfEmpl = labelTypeOfEmpl+(labelTypeOfEmpl.equalsIgnoreCase(DiceConstants.EMPTY_STRING)? context.getResources().getString(R.string.contract_corp_to_corp_GA):DiceConstants.COLON+context.getResources().getString(R.string.contract_corp_to_corp_GA));
						}
						else if(emplStringArray[pos].equalsIgnoreCase(context.getResources().getString(R.string.contract_to_hire_corp_to_corp))){
							labelTypeOfEmpl = labelTypeOfEmpl+(labelTypeOfEmpl.equalsIgnoreCase(DiceConstants.EMPTY_STRING)? context.getResources().getString(R.string.contract_to_hire_corp_to_corp_GA):DiceConstants.COLON+context.getResources().getString(R.string.contract_to_hire_corp_to_corp_GA));
						}
					}
				}
			}
		}

		if (!stringBuilder.toString().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
			stringBuilder.append(DiceConstants.DOT);
		}
		// Distance writes the resource text and date writes DATE_POSTED_RESPONSE. Any other value,
		// relevance included, writes FILTERS_RELEVANCE_LABEL, so the sort key is always present.
		if (sortBy.equalsIgnoreCase(context
				.getString(R.string.filter_distance))){
			stringBuilder.append(context.getString(R.string.filter_distance));
			hashMap.put("sort", context.getString(R.string.filter_distance));
		}else if (sortBy.equalsIgnoreCase(context
				.getString(R.string.filter_date))){
			stringBuilder.append(DiceConstants.DATE_POSTED_RESPONSE);
			hashMap.put("sort", DiceConstants.DATE_POSTED_RESPONSE);
		}else{
			stringBuilder.append(DiceConstants.FILTERS_RELEVANCE_LABEL);
			hashMap.put("sort", DiceConstants.FILTERS_RELEVANCE_LABEL);	
		}

		if (!stringBuilder.toString().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
			stringBuilder.append(DiceConstants.DOT);
		}
		stringBuilder
		.append(filterByCompanies
				.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? DiceConstants.NO_COMPANY_LABEL_FIVE
						: filterByCompanies);

		hashMap.put(DiceConstants.COMPANY_RESPONSE, filterByCompanies
				.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? DiceConstants.NO_COMPANY_LABEL_FIVE
						: filterByCompanies);
		// When at least one type matched, the joined _GA labels replace the raw filter after
		// spaces and hyphens are removed. Otherwise the converted raw string is used as is.
		if(!labelTypeOfEmpl.equals(DiceConstants.EMPTY_STRING)){
			filterByEmployeeType = labelTypeOfEmpl.replaceAll(DiceConstants.SPACE, "").replaceAll("-", "");	
		}
		stringBuilder.append(DiceConstants.DOT);
		stringBuilder.append(filterByEmployeeType);
		if(filterByEmployeeType != null && !filterByEmployeeType.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
			hashMap.put("employmentType", filterByEmployeeType);

		if (!stringBuilder.toString().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
			stringBuilder.append(DiceConstants.DOT);
		}
		// Always written, so telecommuteOnly is present in every search event.
		stringBuilder
		.append(telecommute ? "telecommuteCheck"
				: "noTelecommuteCheck");
		hashMap.put("telecommuteOnly", telecommute ? "telecommuteCheck": "noTelecommuteCheck");
		// A missing key and a stored false both produce the no-salary label, so salariedOnly is
		// always set.
		if (prefs.contains(DiceConstants.FILTER_BY_SALARY)) {
			boolean salary = prefs.getBoolean(DiceConstants.FILTER_BY_SALARY,
					false);
			if (salary){
				stringBuilder.append(DiceConstants.DOT);
				stringBuilder
				.append(DiceConstants.SALARY_CHECK_LABEL_SEVEN);
				hashMap.put("salariedOnly", DiceConstants.SALARY_CHECK_LABEL_SEVEN);
			}
			else{
				stringBuilder.append(DiceConstants.DOT);
				stringBuilder
				.append(DiceConstants.NO_SALARY_CHECK_LABEL_SEVEN);
				hashMap.put("salariedOnly", DiceConstants.NO_SALARY_CHECK_LABEL_SEVEN);
			}
		} else{
			stringBuilder.append(DiceConstants.DOT);
			stringBuilder
			.append(DiceConstants.NO_SALARY_CHECK_LABEL_SEVEN);
			hashMap.put("salariedOnly", DiceConstants.NO_SALARY_CHECK_LABEL_SEVEN);
		}
		// Direct hire is the last segment and, like telecommute, always gets a value.
		stringBuilder.append(DiceConstants.DOT);
		stringBuilder
		.append(directHire ? "directHireCheck"
				: "noDirectHireCheck");
		hashMap.put("directHireOnly", directHire ? "directHireCheck"
				: "noDirectHireCheck");
		analyticsEntity.setHashMap(hashMap);
		analyticsEntity.setLabel(stringBuilder.toString());
		return analyticsEntity;
	}

	/**
	 * Writes job id, title, company, location, salary/type, viaMobile, flow, term and action, in
	 * that order. The first four segments are written only when non-empty, but their DOTs always
	 * are. By the time the conditional DOT below is reached, the builder already holds three DOTs,
	 * so that DOT is always appended too.
	 */
	public AnalyticsEntity setLabelForJobView(String jobCategory, String jobId,
			String jobTitle, String companyName, String location,
			String jobType, String viaMobile, String flow, String term, String action) {

		AnalyticsEntity analyticsEntity = new AnalyticsEntity();
		HashMap<String, Object> hashMap=new HashMap<String, Object>();
		StringBuilder stringBuilder = new StringBuilder();
		// job id
		if (jobId != null && !jobId.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
			stringBuilder.append(jobId);
			hashMap.put(DiceConstants.SAVED_JOB_ID, jobId);
		}
		stringBuilder.append(DiceConstants.DOT);
		// job title
		if (jobTitle != null && !jobTitle.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
			stringBuilder.append(jobTitle);
			hashMap.put(DiceConstants.JOB_TITLE_RESPONSE, jobTitle);
		}
		stringBuilder.append(DiceConstants.DOT);
		// company name
		if (companyName != null && !companyName.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
			stringBuilder.append(companyName);
			// The company key depends on jobCategory: JOB_FEED_CATEGORY uses "companyName",
			// anything else uses COMPANY_RESPONSE. jobCategory must be non-null whenever
			// companyName is non-empty.
			hashMap.put(jobCategory.equalsIgnoreCase(DiceConstants.JOB_FEED_CATEGORY) ? "companyName":DiceConstants.COMPANY_RESPONSE, companyName);
		}
		stringBuilder.append(DiceConstants.DOT);
		// job location
		if (location != null && !location.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
			// Commas in the location become COLON, so "Austin, TX" is written with COLON in place
			// of the comma.
			location = location.replaceAll(DiceConstants.COMMA, DiceConstants.COLON);
			stringBuilder.append(location);
			hashMap.put(DiceConstants.LOCATION_RESPONSE, location);
		}
		// job salary and type of employement
		if(!stringBuilder.toString().equalsIgnoreCase(DiceConstants.EMPTY_STRING)){
			stringBuilder.append(DiceConstants.DOT);	
		}
		// A null or empty jobType becomes NO_SALARY_LABEL_FIVE. The map stores the same value
		// under FILTER_BY_SALARY.
		stringBuilder
		.append((jobType == null || (jobType != null && jobType
		.equalsIgnoreCase(DiceConstants.EMPTY_STRING))) ? DiceConstants.NO_SALARY_LABEL_FIVE
				: jobType);
		stringBuilder.append(DiceConstants.DOT);
		hashMap.put(DiceConstants.FILTER_BY_SALARY, (jobType == null || (jobType != null && jobType
				.equalsIgnoreCase(DiceConstants.EMPTY_STRING))) ? DiceConstants.NO_SALARY_LABEL_FIVE
						: jobType);
		// is viewed via mobile or not
		stringBuilder.append(viaMobile);
		stringBuilder.append(DiceConstants.DOT);
		// viaMobile is stored even when null, because HashMap accepts null values. In the label a
		// null appears as "null".
		hashMap.put("applyType", viaMobile);
		// flow
		stringBuilder
		.append((flow == null || (flow != null && flow
		.equalsIgnoreCase(DiceConstants.EMPTY_STRING))) ? "fromUnknownSource"
				: flow);
		hashMap.put("source", (flow == null || (flow != null && flow
				.equalsIgnoreCase(DiceConstants.EMPTY_STRING))) ? "fromUnknownSource"
						: flow);
		stringBuilder.append(DiceConstants.DOT);
		// The term segment is filled only for the FROM_SEARCH_LABEL_SEVEN flow; other flows leave
		// it empty. Its DOT is still appended so that action stays last.
		if (DiceConstants.FROM_SEARCH_LABEL_SEVEN.equals(flow)) {
			stringBuilder.append(term);
			if (term != null && !term.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
				hashMap.put("term", term);
			}
		}
		stringBuilder.append(DiceConstants.DOT);  
		if(action != null && !action.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
		{	
			stringBuilder.append(action);
			hashMap.put("action", action);
		}
		analyticsEntity.setLabel(stringBuilder.toString());
		analyticsEntity.setHashMap(hashMap);

		return analyticsEntity;

	}

	/**
	 * Writes the six arguments in parameter order, joined by DOT. A null argument appears as
	 * "null" in the label, and any null or empty argument is left out of the map. tempWorkProfile
	 * is stored under "careerPath" and contactInfo under "marketValue".
	 */
	public AnalyticsEntity setLabelForProfileManagement(String editedFields,
			String profileImage, String resume, String skills,
			String tempWorkProfile, String contactInfo) {

		AnalyticsEntity analyticsEntity = new AnalyticsEntity();
		StringBuilder stringBuilder=new StringBuilder();
		HashMap<String, Object> hashMap=new HashMap<String, Object>();
		stringBuilder.append(editedFields);
		if(editedFields != null && !editedFields.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
			hashMap.put("editedField", editedFields);
		stringBuilder.append(DiceConstants.DOT);
		stringBuilder.append(profileImage);
		if(profileImage != null && !profileImage.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
			hashMap.put("photo", profileImage);
		stringBuilder.append(DiceConstants.DOT);
		stringBuilder.append(resume);
		if(resume != null && !resume.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
			hashMap.put(DiceConstants.RESUME, resume);
		stringBuilder.append(DiceConstants.DOT);
		stringBuilder.append(skills);
		if(skills != null && !skills.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
			hashMap.put("skills", skills);
		stringBuilder.append(DiceConstants.DOT);
		stringBuilder.append(tempWorkProfile);
		if(tempWorkProfile != null && !tempWorkProfile.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
			hashMap.put("careerPath", tempWorkProfile);
		stringBuilder.append(DiceConstants.DOT);
		stringBuilder.append(contactInfo);
		if(contactInfo != null && !contactInfo.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
			hashMap.put("marketValue", contactInfo);
		analyticsEntity.setLabel(stringBuilder.toString());
		analyticsEntity.setHashMap(hashMap);

		return analyticsEntity;

	}

	/**
	 * Only joins the five parts with DOT and returns the string, with no map and no
	 * AnalyticsEntity. Null parts appear as "null".
	 */
	public String setLabelForDeepLink(String deepLinkUri, String mainPage,
			String embedddedPage, String effective_topic,
			String effective_destination) {
		return deepLinkUri + DiceConstants.DOT + mainPage + DiceConstants.DOT + embedddedPage
				+ DiceConstants.DOT + effective_topic + DiceConstants.DOT
				+ effective_destination;
	}

	/**
	 * Writes six arguments in parameter order, joined by DOT, mapping each one only when
	 * non-empty. viewName is used as a map key with the fixed value "view", rather than as a value
	 * like the others.
	 */
	public AnalyticsEntity setLabelForDashboard(String isExistingUser,
			String marketValue, String featuredJobs, String recommendedJobs,
			String CareerPath, String viewName) {
		AnalyticsEntity analyticsEntity = new AnalyticsEntity();
		HashMap<String, Object> hashMap=new HashMap<String, Object>();
		StringBuilder stringBuilder=new StringBuilder();
		stringBuilder.append(isExistingUser);
		if(isExistingUser != null && !isExistingUser.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
			hashMap.put("segment",isExistingUser);
		stringBuilder.append(DiceConstants.DOT);
		stringBuilder.append(marketValue);
		if(marketValue != null && !marketValue.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
			hashMap.put("marketValue",marketValue);
		stringBuilder.append(DiceConstants.DOT);
		stringBuilder.append(featuredJobs);
		if(featuredJobs != null && !featuredJobs.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
			hashMap.put("featuredJobs", featuredJobs);
		stringBuilder.append(DiceConstants.DOT);
		stringBuilder.append(recommendedJobs);
		if(recommendedJobs != null && !recommendedJobs.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
			hashMap.put("recommendedJobs", recommendedJobs);
		stringBuilder.append(DiceConstants.DOT);
		stringBuilder.append(CareerPath);
		if(CareerPath != null && !CareerPath.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
			hashMap.put("careerPath", CareerPath);
		stringBuilder.append(DiceConstants.DOT);
		stringBuilder.append(viewName);
		if(viewName != null && !viewName.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
			hashMap.put(viewName, "view");
		analyticsEntity.setHashMap(hashMap);
		analyticsEntity.setLabel(stringBuilder.toString());


		return analyticsEntity;


	}

	public AnalyticsEntity setLabelForSkills(String source,	String skills) {
		AnalyticsEntity analyticsEntity = new AnalyticsEntity();
		HashMap<String, Object> hashMap=new HashMap<String, Object>();
		StringBuilder stringBuilder=new StringBuilder();
		int skillCount=0;
		// pipe-separated copy used only for counting; the label keeps the original list
		String pipedSkills = skills;
		if (skills != null && !skills.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
			pipedSkills  = skills.replaceAll(",",DiceConstants.PIPE);
		}
		if(pipedSkills != null)
		{	
			// The count is the number of PIPE characters removed plus one. With a one-character
			// PIPE, "java,sql,git" becomes three entries with two separators, so the count is 3.
			// An empty string gives 0. A null skills list leaves the count out of the label,
			// though the map still gets 0.
			skillCount = pipedSkills.length() == 0 ? 0 : (pipedSkills.length()  - pipedSkills.replace(DiceConstants.PIPE, DiceConstants.EMPTY_STRING).length()+1);
			stringBuilder.append(Integer.toString(skillCount));	
		}
		// Stored as an Integer; the other methods in this class store only strings.
		hashMap.put("skillCount", skillCount);

		// The original comma-separated list goes into the label. With no skills, the label is just
		// the count, DOT and source.
		if (skills!=null && !skills.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
			stringBuilder.append(DiceConstants.DOT);
			stringBuilder.append(skills);
			hashMap.put("skillNames", skills);
		}
		stringBuilder.append(DiceConstants.DOT);
		// source is appended even when null, as "null", but skillSource is added only for a
		// non-empty value.
		stringBuilder.append(source);
		if(source != null && !source.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
			hashMap.put("skillSource", source);
		analyticsEntity.setHashMap(hashMap);
		analyticsEntity.setLabel(stringBuilder.toString());

		return analyticsEntity;

	}
}
