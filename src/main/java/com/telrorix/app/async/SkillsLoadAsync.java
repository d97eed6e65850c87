/*
 * Builds the complete skill list off the main thread and stores it in the SkillsResources passed
 * as the first parameter, which is then handed to DiceApp on the main thread. Default skills come
 * first, then other skills, then the related skills of an asset JSON array that appear in neither
 * resource list. Each becomes a Skill with an icon, a random colour, its initials and its position
 * in the list.
 */
package com.telrorix.app.async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.Skill;
import com.telrorix.app.jobs.custom.SkillsResources;

import org.json.JSONArray;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import app.jobs.colors.JobColors;

/**
 * Fills the skill resources the user picks from: the default skills (each with its icon), the
 * other skills (page icons) and the related skills of assets/JSONFiles/relatedSkills.json that
 * are in neither list (initials on a coloured tile). The result is handed to DiceApp.setSkills,
 * which caches it for the next start.
 */
public class SkillsLoadAsync extends AsyncTask<SkillsResources, Void, SkillsResources> {

    private final Context mContext;

    public SkillsLoadAsync(Context context) {
        // Keeping the application context means the task holds no Activity for as long as it runs.
        mContext = context.getApplicationContext();
    }

    @Override
    protected SkillsResources doInBackground(SkillsResources... params) {
        // Only params[0] is used; executing the task with no argument throws
        // ArrayIndexOutOfBoundsException.
        SkillsResources resources = params[0];
        JobColors colors = JobColors.getInstance();
        ArrayList<String> defaults = new ArrayList<>(Arrays.asList(mContext.getResources().getStringArray(R.array.default_skills_text)));
        ArrayList<String> others = new ArrayList<>(Arrays.asList(mContext.getResources().getStringArray(R.array.other_skills_text)));
        ArrayList<Skill> skills = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < defaults.size(); i++) {
            // Icons are paired with skills by index. Once the icon array runs out, e.g. the 12th
            // skill (i = 11) with 10 icons, the blank page icon is used.
            int icon = i < colors.skillIcons.length ? colors.skillIcons[i] : R.drawable.page_white;
            add(resources, skills, names, defaults.get(i), icon);
        }
        for (int i = 0; i < others.size(); i++) {
            int icon = i < colors.pageIcons.length ? colors.pageIcons[i] : R.drawable.page_white;
            add(resources, skills, names, others.get(i), icon);
        }
        try {
            InputStream in = mContext.getAssets().open("JSONFiles/relatedSkills.json");
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            in.close();
            JSONArray related = new JSONArray(new String(bytes, StandardCharsets.UTF_8));
            for (int i = 0; i < related.length(); i++) {
                String name = related.getString(i);
                // Entries are skipped only when they match a default or other skill, so related
                // skills never duplicate those two lists.
                if (!defaults.contains(name) && !others.contains(name)) {
                    add(resources, skills, names, name, R.drawable.page_white);
                }
            }
        } catch (Exception e) {
            // Without the related-skills file only the default and other skills are offered.
            Log.w("SkillsLoadAsync", "Related skills could not be loaded", e);
        }
        // Both lists are built in step, so names.get(i) is always the name of skills.get(i).
        resources.setAllSkills(skills);
        resources.setAllSkillsStringList(names);
        return resources;
    }

    /**
     * The last Skill argument is skills.size() before the add, which is the new skill's index,
     * starting at 0.
     */
    private static void add(SkillsResources resources, ArrayList<Skill> skills, ArrayList<String> names, String name, int icon) {
        skills.add(new Skill(icon, resources.getRandomColor(), name,
                resources.getInitialsFromStringForSkillSelection(name), skills.size()));
        names.add(name);
    }

    @Override
    protected void onPostExecute(SkillsResources result) {
        // Runs on the main thread with the filled resources returned by doInBackground.
        DiceApp.getInstance().setSkills(result);
    }
}
