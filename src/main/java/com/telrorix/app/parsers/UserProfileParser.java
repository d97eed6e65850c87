/*
 * Turns JSON from profile-related server responses into app objects, and copies many profile
 * fields into the private "UserFile" SharedPreferences so other code can read them without parsing
 * again. getSalaryParsedData and getResumeData only build return values. The other parsing methods
 * also write preferences, and parseSkillsList also hands a skill set and a completeness entity to
 * the shared object from DiceApp.getInstance(). Each parsing method treats a null JSON argument as
 * no input. On a parse error it logs a warning and keeps whatever it had already built or
 * committed. parseSkillsList and parseCompleteness both write the "completeness" key, so the
 * method called last decides the stored value.
 */
package com.telrorix.app.parsers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.Skill;
import com.telrorix.app.jobs.entity.ProfileCompletenessEntity;
import com.telrorix.app.jobs.entity.ProfileDataEntity;
import com.telrorix.app.jobs.entity.ResumeData;
import com.telrorix.app.jobs.entity.SalaryPredictions;
import com.telrorix.app.jobs.entity.SkillsEntity;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance fields, so one instance can be reused for any number of responses without
 * carrying data from one call to the next.
 */
public class UserProfileParser {
    /**
     * Lazily created shared instance handed out by getInstance; stays null until the first call.
     */
    static UserProfileParser profileParser;

    /**
     * Creates the parser on the first call and returns that same object on every later call.
     */
    public static UserProfileParser getInstance() {
        if (profileParser == null) {
            profileParser = new UserProfileParser();
        }
        return profileParser;
    }

    /**
     * Returns null only for a null argument; otherwise returns a SalaryPredictions whose fields
     * are filled as far as parsing got before any exception.
     */
    public SalaryPredictions getSalaryParsedData(JSONObject salaryJsonObject) {

        SalaryPredictions salaryPredictions = null;
        // Stays null unless "skillPredictions" holds a JSON array, so a non-array value stores a
        // null skill list.
        ArrayList<SkillsEntity> skillsEntities = null;

        try {
            if (salaryJsonObject != null) {
                salaryPredictions = new SalaryPredictions();

                // "prediction" wins when both keys exist, and "meanSalary" is only a fallback;
                // with neither, the prediction keeps the entity's default and the bound fallbacks
                // below are skipped when that default is 0.0.
                if (salaryJsonObject.has("prediction"))
                    salaryPredictions.setPrediction(salaryJsonObject.getDouble("prediction"));
                else if (salaryJsonObject.has("meanSalary"))
                    salaryPredictions.setPrediction(salaryJsonObject.getDouble("meanSalary"));

                // missing or zero bounds default to 15% around the prediction
                if (salaryJsonObject.has("lowerBound")) {

                    // getInt throws for a non-numeric value, which jumps to the catch and leaves
                    // both bounds unset.
                    if (salaryJsonObject.getInt("lowerBound") != 0)
                        salaryPredictions.setLowerBound(salaryJsonObject.getInt("lowerBound"));
                    else {
                        // Worked number for the fallback: prediction 80000.4 rounds to 80000, and
                        // 80000 * 15 / 100 = 12000 gives a lower bound of 68000. Integer division
                        // truncates, so 99 gives 99 - 1485 / 100 = 99 - 14 = 85.
                        if(salaryPredictions.getPrediction()!=0.0)
                        salaryPredictions.setLowerBound(Integer.parseInt(String.valueOf(Math.round(salaryPredictions.getPrediction()))) -
                                (Integer.parseInt(String.valueOf(Math.round(salaryPredictions.getPrediction()))) * 15) / 100);
                    }
                } else {
                    // Same fallback as the zero case. A rounded prediction outside int range makes
                    // Integer.parseInt throw, and the catch then returns the object with no bounds
                    // set.
                    if(salaryPredictions.getPrediction()!=0.0)
                    salaryPredictions.setLowerBound(Integer.parseInt(String.valueOf(Math.round(salaryPredictions.getPrediction()))) -
                            (Integer.parseInt(String.valueOf(Math.round(salaryPredictions.getPrediction()))) * 15) / 100);

                }

                // Mirrors the lower-bound logic in the other direction. With prediction 80000 the
                // fallback upper bound is 80000 + 12000 = 92000, and with 99 it is 99 + 14 = 113.
                if (salaryJsonObject.has("upperBound")) {

                    if (salaryJsonObject.getInt("upperBound") != 0)
                        salaryPredictions.setUpperBound(salaryJsonObject.getInt("upperBound"));
                    else {
                        if(salaryPredictions.getPrediction()!=0.0)
                        salaryPredictions.setUpperBound(Integer.parseInt(String.valueOf(Math.round(salaryPredictions.getPrediction()))) +
                                (Integer.parseInt(String.valueOf(Math.round(salaryPredictions.getPrediction()))) * 15 / 100));
                    }
                } else {
                    if(salaryPredictions.getPrediction()!=0.0)
                    salaryPredictions.setUpperBound(Integer.parseInt(String.valueOf(Math.round(salaryPredictions.getPrediction()))) +
                            (Integer.parseInt(String.valueOf(Math.round(salaryPredictions.getPrediction()))) * 15 / 100));
                }

                // Each array element becomes one SkillsEntity, kept in array order; a key missing
                // from an element just leaves that field at the entity default.
                if (salaryJsonObject.has("skillPredictions")) {

                    Object object = salaryJsonObject.get("skillPredictions");
                    if (object instanceof JSONArray) {
                        JSONArray jsonArray = (JSONArray) object;
                        skillsEntities = new ArrayList<SkillsEntity>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            SkillsEntity skillsEntity = new SkillsEntity();
                            // An element that is not a JSON object throws ClassCastException,
                            // which the broad catch below also handles, so the method returns
                            // without any skill list.
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                            if (jsonObject.has("skillName")) {
                                skillsEntity.setName(jsonObject.getString("skillName"));
                            }
                            if (jsonObject.has("change")) {
                                skillsEntity.setChange(jsonObject.getDouble("change"));
                            }
                            skillsEntities.add(skillsEntity);

                        }
                    }
                    // Runs even when the value was not an array, so the entity then receives a
                    // null list instead of keeping an older one.
                    salaryPredictions.setSkillsPredictions(skillsEntities);

                }
            }
        } catch (Exception jsonException) {
            // Logging is the only error handling here; the caller sees no exception and must cope
            // with missing fields.
            Utility.getInstance().runWarnLog(DiceConstants.JSON_EXCEPTION, jsonException.toString());
            Log.getStackTraceString(jsonException);

        }
        // A caller can tell "no input" from "bad input" only by this result being null, since a
        // failed parse still returns a non-null object.
        return salaryPredictions;
    }

    /**
     * Reads the nested object under the lowercased RESUMESTRING key and copies its file name,
     * encoded data and text into a new ResumeData.
     */
    public ResumeData getResumeData(JSONObject responseObject) {

        ResumeData resumeData = null;

        try {
            if (responseObject != null) {
                resumeData = new ResumeData();

                // When the key is absent, the result is an empty ResumeData, not null, so callers
                // must check its fields to see whether a resume exists.
                if (responseObject.has(DiceConstants.RESUMESTRING.toLowerCase())) {
                    JSONObject objectResume = responseObject.getJSONObject(DiceConstants.RESUMESTRING.toLowerCase());
                    if (objectResume.has("fileName")) {
                        resumeData.setFileName(objectResume.getString("fileName"));
                    }
                    if (objectResume.has("resumeData")) {
                        resumeData.setBase64Data(objectResume.getString("resumeData"));// base64data
                    }
                    if (objectResume.has("resumeText")) {
                        resumeData.setText(objectResume.getString("resumeText"));
                    }
                }
            }
        } catch (Exception jsonException) {
            // getJSONObject throws when the value is not an object, and the partly filled
            // ResumeData is still returned below.
            Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, jsonException.toString());
            Log.getStackTraceString(jsonException);

        }
        return resumeData;

    }

    /**
     * Reads contact, location, desired position, searchability, skills, desired employment and
     * completeness from one profile object, and writes each into "UserFile" with its own commit.
     * It returns the parsed skill list. The result is null when the profile is null, when
     * "skillList" is missing or not an array, or when a JSON error is thrown before that list is
     * created.
     */
    public ArrayList<SkillsEntity> parseSkillsList(Context context, JSONObject profileJson) {

        ArrayList<SkillsEntity> skillsEntities = null;

        if (profileJson != null) {

            String skillString = null;
            // Built up as a query fragment of "&state=", "&city=" and "&country=" parts, each
            // value having spaces replaced by PERCENT_TWENTY. Region "R", municipality "M" and
            // country "C" give "&state=R&city=M&country=C".
            String locationString = DiceConstants.EMPTY_STRING;

            String years = null;
            String skillName = null;
            String lastUsed = null;

            try {
                if (profileJson != null) {

                    if (profileJson.has("contact")) {
                        JSONObject contact = profileJson.getJSONObject("contact");
                        // Each commit writes synchronously on the calling thread. A JSON error
                        // part way through therefore leaves every key before it saved and every
                        // key after it unchanged.
                        if (contact.has("formattedName") && !contact.getString("formattedName").equalsIgnoreCase(DiceConstants.NULL))
                            context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("formattedName", contact.getString("formattedName")).commit();
                        else
                            context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("formattedName", "").commit();
                        // Without a location object, the keys "formattedLocation", "postalCode",
                        // "municipality", "region" and "country" keep their earlier values.
                        // "locationString" is still overwritten, with an empty string.
                        if (contact.has(DiceConstants.LOCATION_RESPONSE)) {
                            JSONObject location = contact.getJSONObject(DiceConstants.LOCATION_RESPONSE);
                            if (location.has("formattedLocation") && !location.getString("formattedLocation").equalsIgnoreCase(DiceConstants.NULL))
                                context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("formattedLocation", location.getString("formattedLocation")).commit();
                            else
                                context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("formattedLocation", "").commit();
                            if (location.has("postalCode")) {
                                context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("postalCode", location.getString("postalCode")).commit();
                            } else {
                                context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("postalCode", DiceConstants.EMPTY_STRING).commit();

                            }

                            // The region value is saved under the "municipality" key and becomes
                            // the state parameter. An empty value, a literal null text or a
                            // missing key clears that key to EMPTY_STRING and adds nothing to the
                            // location string.
                            if (location.has("region")) {
                                if (location.getString("region") != null && !location.getString("region").equalsIgnoreCase(DiceConstants.EMPTY_STRING) && !location.getString("region").equalsIgnoreCase(DiceConstants.NULL)) {
                                    context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("municipality",
                                            (location.getString("region")
                                            )).commit();

                                    locationString = locationString + "&state=" + location.getString("region").replaceAll(DiceConstants.SPACE, DiceConstants.PERCENT_TWENTY);

                                } else {
                                    context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("municipality", DiceConstants.EMPTY_STRING).commit();

                                }
                            } else {
                                context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("municipality", DiceConstants.EMPTY_STRING).commit();

                            }
                            // The municipality value is saved under the "region" key and becomes
                            // the city parameter, with the same clearing rules as above.
                            if (location.has("municipality")) {
                                if (location.getString("municipality") != null && !location.getString("municipality").equalsIgnoreCase(DiceConstants.EMPTY_STRING) && !location.getString("municipality").equalsIgnoreCase(DiceConstants.NULL)) {
                                    context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("region",
                                            (location.getString("municipality")
                                            )).commit();

                                    locationString = locationString + "&city=" + location.getString("municipality").replaceAll(DiceConstants.SPACE, DiceConstants.PERCENT_TWENTY);
                                } else {
                                    context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("region", DiceConstants.EMPTY_STRING).commit();

                                }
                            } else {
                                context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("region", DiceConstants.EMPTY_STRING).commit();

                            }
                            // TextUtils.isEmpty covers the empty case here, and a literal null
                            // text is rejected the same way as for the other location parts.
                            if (location.has("country")) {
                                if (TextUtils.isEmpty(location.getString("country")) != true && !location.getString("country").equalsIgnoreCase(DiceConstants.NULL)) {
                                    context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("country",
                                            (location.getString("country"))).commit();
                                    locationString = locationString + "&country=" + location.getString("country").replaceAll(DiceConstants.SPACE, DiceConstants.PERCENT_TWENTY);
                                } else {
                                    context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("country", DiceConstants.EMPTY_STRING).commit();

                                }
                            } else {
                                context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("country", DiceConstants.EMPTY_STRING).commit();

                            }

                        }


                    }
                    // Written whenever the profile is parsed, so a profile without contact or
                    // location resets the stored fragment to the empty starting value.
                    if (locationString != null) {
                        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("locationString",
                                locationString).commit();// passing
                        // location
                        // string
                    }

                    // getString returns the value as text even when it is not a string in the
                    // JSON, so any present value is stored.
                    if (profileJson.has("desiredPosition")) {
                        String title = profileJson.getString("desiredPosition");
                        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("desiredPosition", title).commit();
                    } else {
                        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("desiredPosition", DiceConstants.EMPTY_STRING).commit();
                    }
                    //check whether the profile is searchable or not
                    if (profileJson.has(DiceConstants.STATUS_RESPONSE)) {
                        // Only an exact, case-sensitive match with SEARCHABLE yields true. Without
                        // the status key the stored flag keeps its earlier value.
                        boolean isProfileSearchable = false;
                        String searchability = profileJson.getString(DiceConstants.STATUS_RESPONSE);
                        if (searchability != null) {
                            if (searchability.equals(DiceConstants.SEARCHABLE)) {
                                isProfileSearchable = true;

                            } else {
                                isProfileSearchable = false;

                            }
                        } else {
                            isProfileSearchable = false;

                        }
                        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putBoolean("isProfileSearchable", isProfileSearchable).commit();

                    }

                    // Insertion-ordered set, so skills keep their JSON order; entries equal under
                    // Skill's equals and hashCode collapse into one.
                    LinkedHashSet<Skill> skillHashSet = new LinkedHashSet<>();

                    //add skill list to skillstring
                    if (profileJson.has("skillList")) {

                        Object object = profileJson.get("skillList");
                        if (object instanceof JSONArray) {
                            JSONArray jsonArray = (JSONArray) object;
                            // Collects a name COLON years text for the skills-and-experience
                            // preference, with COMMA_LOCATION between entries.
                            StringBuilder builder = new StringBuilder();
                            skillsEntities = new ArrayList<SkillsEntity>();
                            // Names, years and lastUsed are reset for every element, so values
                            // never leak from one skill into the next.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                SkillsEntity skillsEntity = new SkillsEntity();
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                                if (jsonObject.has(DiceConstants.NAME_RESPONSE)) {
                                    skillName = (jsonObject.getString(DiceConstants.NAME_RESPONSE));
                                    skillsEntity.setName(jsonObject.getString(DiceConstants.NAME_RESPONSE));
                                    builder.append(jsonObject.getString(DiceConstants.NAME_RESPONSE));
                                    builder.append(DiceConstants.COLON);
                                } else {
                                    skillName = null;
                                }
                                // The first named skill starts skillString, and later named skills
                                // are appended after COMMA_LOCATION plus PERCENT_TWENTY. Names "A"
                                // and "B" give "A" + COMMA_LOCATION + PERCENT_TWENTY + "B", with
                                // spaces in names also replaced. Unnamed elements add nothing.
                                if (skillName != null && skillString == null) {
                                    skillString = jsonObject.getString(DiceConstants.NAME_RESPONSE).replace(DiceConstants.SPACE, DiceConstants.PERCENT_TWENTY);
                                } else if (skillName != null) {
                                    skillString = skillString + DiceConstants.COMMA_LOCATION + DiceConstants.PERCENT_TWENTY
                                            + jsonObject.getString(DiceConstants.NAME_RESPONSE).replace(DiceConstants.SPACE, DiceConstants.PERCENT_TWENTY);
                                }
                                if (jsonObject.has("lastUsed")) {
                                    skillsEntity.setmLastUsed(jsonObject.getString("lastUsed"));
                                    lastUsed = jsonObject.getString("lastUsed");
                                } else {
                                    lastUsed = null;
                                }
                                // The separator is appended only after a years value, so an
                                // element without years adds no separator to the builder. Skills
                                // A/2 and B/5 give A COLON 2 COMMA_LOCATION B COLON 5.
                                if (jsonObject.has("years")) {
                                    skillsEntity.setYears(jsonObject.getString("years"));
                                    years = jsonObject.getString("years");
                                    builder.append(jsonObject.getString("years"));
                                    if (i != (jsonArray.length() - 1)) {
                                        builder.append(DiceConstants.COMMA_LOCATION);
                                    }

                                } else {
                                    years = null;
                                }

                                // An element with no name or years still yields a Skill, built
                                // with null for the missing values, and is marked selected.
                                Skill skill;
                                if (lastUsed != null)
                                    skill = new Skill(skillName, years, lastUsed);
                                else
                                    skill = new Skill(skillName, years);

                                skill.setSelected(true);
                                skillHashSet.add(skill);
                                // Every element is added to the list even when the set dropped it
                                // as a duplicate, so the list can be longer than the set.
                                skillsEntities.add(skillsEntity);
                            }

                            // When the array is empty or has no names, both skill keys are
                            // overwritten with null. When "skillList" is missing or not an array,
                            // this block does not run and both keys keep their earlier values.
                            if (skillString != null && !skillString.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
                                context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("skillsString", skillString).commit();
                                context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString(DiceConstants.SKILLS_AND_EXPERIENCE_PREFS, builder.toString()).commit();
                            } else {

                                context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString(DiceConstants.SKILLS_AND_EXPERIENCE_PREFS, null).commit();
                                context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("skillsString", null).commit();
                            }

                        }

                    }

                    // An empty set is published as null, so readers of the shared set see null,
                    // never an empty set.
                    if(skillHashSet.size()>0){
                        DiceApp.getInstance().setSkillHashSet(skillHashSet);
                    }else{
                        DiceApp.getInstance().setSkillHashSet(null);

                    }

                    // Counts list entries, duplicates included. The count is 0 when the skill list
                    // was never built.
                    if (skillsEntities != null && skillsEntities.size() > 0)
                        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putInt("Skills count", (skillsEntities.size())).commit();
                    else
                        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putInt("Skills count", 0).commit();


                    // Experience years are stored only when present. Employment type and annual
                    // salary are read only when the type key exists, so "annualSalary" is not
                    // updated without a type.
                    if (profileJson.has("desiredEmployment")) {

                        JSONObject jsonObject = profileJson.getJSONObject("desiredEmployment");
                        if (jsonObject.has("yearsTechExperience")) {
                            context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("yearsTechExperience",
                                    jsonObject.getString("yearsTechExperience"))
                                    .commit();

                        }

                        if (jsonObject.has(DiceConstants.TYPE)) {
                            String employmentType;
                            // Stores the type unless its text is "null" in any letter case, in
                            // which case EMPTY_STRING is stored instead.
                            if (jsonObject.getString(DiceConstants.TYPE) != null &&
                                    (jsonObject.getString(DiceConstants.TYPE) == null || !jsonObject.getString(DiceConstants.TYPE).equalsIgnoreCase("null"))) {
                                employmentType = jsonObject.getString(DiceConstants.TYPE);
                            } else {
                                employmentType = DiceConstants.EMPTY_STRING;
                            }
                            context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("Profile Employment Type", employmentType).commit();


                            if (jsonObject.has("annualSalary")) {
                                context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("annualSalary", jsonObject.getString("annualSalary"))
                                        .commit();
                            }

                        }
                    }
                    // Stores the server's total first, so a later photo adjustment inside the loop
                    // overwrites the same "completeness" key.
                    if (profileJson.has("profileCompletionStatus")) {
                        JSONObject profileCompleteness = profileJson.getJSONObject("profileCompletionStatus");
                        int totalScore = 0;
                        if (profileCompleteness.has("totalScore")) {
                            totalScore = profileCompleteness.getInt("totalScore");
                            context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putInt("completeness",
                                    profileCompleteness.getInt("totalScore"))
                                    .commit();
                        } else {
                            context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putInt("completeness",
                                    0)
                                    .commit();

                        }
                        if (profileCompleteness.has("attributeStatusList")) {

                            Object object = profileCompleteness.get("attributeStatusList");
                            if (object instanceof JSONArray) {
                                JSONArray attributeStatusList = (JSONArray) object;
                                // Attribute names are matched ignoring case, and unknown ones are
                                // skipped; flags whose attribute never appears keep the entity's
                                // defaults.
                                ProfileCompletenessEntity profileCompletenessEntity = new ProfileCompletenessEntity();
                                for (int i = 0; i < attributeStatusList.length(); i++) {
                                    JSONObject attributeStatus = attributeStatusList.getJSONObject(i);
                                    if (attributeStatus.has("attribute")) {

                                        String attribute = attributeStatus.optString("attribute");
                                        // opt getters return false and 0 for a missing or mistyped
                                        // "available" or "score", so such an attribute counts as
                                        // absent and adds no score.
                                        boolean isAttributeAvailable = attributeStatus.optBoolean("available");
                                        int attributeScore = attributeStatus.optInt("score");
                                        // a photo stored on the device counts even if the server has none
                                        if (attribute.equalsIgnoreCase("PHOTO")) {
                                            profileCompletenessEntity.setPhotoAvailable(isAttributeAvailable);
                                            // A photo stored on the device raises the stored
                                            // completeness when the server has none. Total 70 with
                                            // a photo score of 10 stores 80 and flags the photo as
                                            // available.
                                            if (Utility.getInstance().isPhotoAvailable(context)) {
                                                if (!isAttributeAvailable) {
                                                    context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putInt("completeness",
                                                            totalScore + attributeScore)
                                                            .commit();
                                                    profileCompletenessEntity.setPhotoAvailable(true);
                                                }
                                            }
                                        } else if (attribute.equalsIgnoreCase("FIRST_NAME")) {
                                            profileCompletenessEntity.setFirstNameAvailable(isAttributeAvailable);
                                        } else if (attribute.equalsIgnoreCase("LAST_NAME")) {
                                            profileCompletenessEntity.setLastNameAvailable(isAttributeAvailable);
                                        } else if (attribute.equalsIgnoreCase("LOCATION")) {
                                            profileCompletenessEntity.setLocationAvailable(isAttributeAvailable);
                                        } else if (attribute.equalsIgnoreCase("RESUME")) {
                                            profileCompletenessEntity.setResumeAvailable(isAttributeAvailable);
                                        } else if (attribute.equalsIgnoreCase("TITLE")) {
                                            profileCompletenessEntity.setTitleAvailable(isAttributeAvailable);
                                        } else if (attribute.equalsIgnoreCase("SKILL")) {
                                            profileCompletenessEntity.setSkillsAvailable(isAttributeAvailable);
                                        } else if (attribute.equalsIgnoreCase("WORK_AUTH")) {
                                            profileCompletenessEntity.setWorkAuthAvailable(isAttributeAvailable);
                                        } else if (attribute.equalsIgnoreCase("WORK_PREFERENCES")) {
                                            // WORK_PREFERENCES sets the work-experience flag,
                                            // which the entity exposes through
                                            // setWorkExperienceAvailable.
                                            profileCompletenessEntity.setWorkExperienceAvailable(isAttributeAvailable);
                                        }

                                    }


                                }
                                // Published only when "attributeStatusList" is an array; otherwise
                                // the shared object keeps its previous completeness entity.
                                DiceApp.getInstance().setProfileCompletenessEntity(
                                        profileCompletenessEntity);
                            }
                        }

                    }


                }

            } catch (JSONException exception) {
                // Only JSONException is caught here, so other runtime exceptions, such as a
                // ClassCastException for a skill element that is not an object, reach the caller.
                Utility.getInstance().runWarnLog(DiceConstants.JSON_EXCEPTION, exception.toString());
                Log.getStackTraceString(exception);
            }
        }

        // The returned list matches the skills written to preferences, and its size matches the
        // stored "Skills count".
        return skillsEntities;

    }

    /**
     * Repeats the searchability step of parseSkillsList on its own, so the stored flag can be
     * refreshed without rewriting the other profile keys.
     */
    public void parseSearchability(Context context, JSONObject profileJson) {
        try {
            if (profileJson != null) {

                //check whether the profile is searchable or not
                if (profileJson.has(DiceConstants.STATUS_RESPONSE)) {
                    boolean isProfileSearchable = false;
                    String searchability = profileJson.getString(DiceConstants.STATUS_RESPONSE);
                    // True only for an exact match with SEARCHABLE; any other status stores false,
                    // and a missing key leaves the preference untouched.
                    if (searchability != null) {
                        if (searchability.equals(DiceConstants.SEARCHABLE)) {
                            isProfileSearchable = true;

                        } else {
                            isProfileSearchable = false;

                        }
                    } else {
                        isProfileSearchable = false;

                    }
                    context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putBoolean("isProfileSearchable", isProfileSearchable).commit();

                }
            }

        } catch (JSONException exception) {
            Utility.getInstance().runWarnLog(DiceConstants.JSON_EXCEPTION, exception.toString());
            Log.getStackTraceString(exception);
        }
    }

    /**
     * Copies names into a new ProfileDataEntity and saves them, together with work authorization
     * and the photo path, into "UserFile". It returns null only when the JSON is null.
     */
    public ProfileDataEntity getProfileData(Context context, JSONObject profileJson) {

        ProfileDataEntity profileDataEntity = null;
        if (profileJson != null) {
            profileDataEntity = new ProfileDataEntity();
            SharedPreferences sharedPreferences = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE);

            try {
                // A name that is missing, empty or the literal null text is neither set on the
                // entity nor written, so earlier stored names survive.
                if (profileJson.has("contact")) {
                    JSONObject contact = profileJson.getJSONObject("contact");

                    if (contact.has("firstName")) {
                        if (contact.getString("firstName") != null && !contact.getString("firstName").equalsIgnoreCase(DiceConstants.EMPTY_STRING) && !contact.getString("firstName").equalsIgnoreCase(DiceConstants.NULL)) {
                            profileDataEntity.setFirstName(contact.getString("firstName"));
                            sharedPreferences.edit().putString("firstName", contact.getString("firstName")).commit();
                        }

                    }

                    if (contact.has("middleInitial")) {
                        if (contact.getString("middleInitial") != null && !contact.getString("middleInitial").equalsIgnoreCase(DiceConstants.EMPTY_STRING) && !contact.getString("middleInitial").equalsIgnoreCase(DiceConstants.NULL)) {
                            profileDataEntity.setMiddleInitial(contact.getString("middleInitial"));
                            sharedPreferences.edit().putString("middleInitial", contact.getString("middleInitial")).commit();
                        }
                    }

                    if (contact.has("lastName")) {
                        if (contact.getString("lastName") != null && !contact.getString("lastName").equalsIgnoreCase(DiceConstants.EMPTY_STRING) && !contact.getString("lastName").equalsIgnoreCase(DiceConstants.NULL)) {
                            profileDataEntity.setLastName(contact.getString("lastName"));
                            sharedPreferences.edit().putString("lastName", contact.getString("lastName")).commit();
                        }
                    }
                }
                if (profileJson.has(DiceConstants.EMPLOYMENT_INFO_PAYLOAD)) {
                    JSONObject jsonObject = profileJson.getJSONObject(DiceConstants.EMPLOYMENT_INFO_PAYLOAD);

                    // The isNull check keeps a JSON null from being stored as text; without it
                    // getString would store the word null.
                    if (jsonObject.has(DiceConstants.WORK_AUTHORIZATION) && !jsonObject.isNull(DiceConstants.WORK_AUTHORIZATION)) {
                        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("Profile Work Auth Type",
                                jsonObject.getString(DiceConstants.WORK_AUTHORIZATION)).commit();
                    }
                }

                if (profileJson.has(DiceConstants.PROFILE_PHOTO_PAYLOAD)) {
                    String picLink = profileJson.getString(DiceConstants.PROFILE_PHOTO_PAYLOAD);
                    // Only paths starting with "people/" are saved, so any other value leaves the
                    // previously stored image path as it was.
                    if (picLink != null && !picLink.equals(DiceConstants.NULL) && picLink.startsWith("people/")) {
                        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString(DiceConstants.PROFILE_IMAGE_URL_PREFS,
                                picLink).commit();
                    }
                }


            } catch (JSONException exception) {
                Utility.getInstance().runWarnLog(DiceConstants.JSON_EXCEPTION, exception.toString());
                Log.getStackTraceString(exception);
            }
        }
        // On a JSON error the entity holds only the names parsed before it, while the preferences
        // already committed stay written.
        return profileDataEntity;

    }

    /**
     * Returns the profile completeness score and stores it under "completeness". This method
     * changes only that key; it sets no availability flags and does not touch the shared
     * completeness entity.
     */
    public int parseCompleteness(Context context, JSONObject profileJson) {
        int completeness = 0;
        if (profileJson != null) {
            try {
                JSONObject profileCompleteness;
                // With no completion status, or with no total score, the method stores 0 and
                // returns 0.
                if (profileJson.has("profileCompletionStatus")) {
                    profileCompleteness = profileJson.getJSONObject("profileCompletionStatus");
                    int totalScore = 0;
                    // completeness is set before the photo check, so every later path that falls
                    // out of the loop returns the server total.
                    if (profileCompleteness.has("totalScore")) {
                        totalScore = profileCompleteness.getInt("totalScore");
                        completeness = totalScore;
                        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putInt("completeness",
                                profileCompleteness.getInt("totalScore"))
                                .commit();
                        // a photo stored on the device adds the photo score if the server has none
                        if (Utility.getInstance().isPhotoAvailable(context)) {
                            // Without a list, or without a PHOTO entry in it, no adjustment
                            // happens and the server total is returned at the end.
                            if (profileCompleteness.has("attributeStatusList")) {

                                Object object = profileCompleteness.get("attributeStatusList");
                                if (object instanceof JSONArray) {
                                    JSONArray attributeStatusList = (JSONArray) object;
                                    for (int i = 0; i < attributeStatusList.length(); i++) {
                                        JSONObject attributeStatus = attributeStatusList.getJSONObject(i);
                                        if (attributeStatus.has("attribute")) {
                                            String attribute = attributeStatus.optString("attribute");
                                            boolean isAttributeAvailable = attributeStatus.optBoolean("available");
                                            int attributeScore = attributeStatus.optInt("score");

                                            // The first PHOTO entry ends the method. Total 70 with
                                            // an unavailable photo scored 10 stores and returns
                                            // 80; an available photo returns 70 unchanged.
                                            if (attribute.equalsIgnoreCase("PHOTO")) {
                                                if (!isAttributeAvailable) {
                                                    context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putInt("completeness",
                                                            totalScore + attributeScore)
                                                            .commit();
                                                    return totalScore + attributeScore;
                                                } else
                                                    return totalScore;
                                            }

                                        }


                                    }

                                }


                            }
                        } else
                            return totalScore;
                    } else
                        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putInt("completeness",
                                0)
                                .commit();


                } else {
                    // Clearing to 0 here keeps an older score from a previous profile from being
                    // shown.
                    context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putInt("completeness",
                            0)
                            .commit();
                }
            } catch (Exception jsonException) {
                // Catching Exception means a bad entry returns whatever completeness held when it
                // failed: 0, or the total if that was already read.
                Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, jsonException.toString());
                Log.getStackTraceString(jsonException);
            }
        }
        // Reached when the JSON is null, when the total is missing, after a failed parse, or when
        // the photo loop finds no PHOTO entry.
        return completeness;
    }

}
