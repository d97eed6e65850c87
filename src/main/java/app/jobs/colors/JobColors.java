/*
 * Holds fixed colour and drawable tables for the jobs screens in one lazily created instance that
 * callers reach through getInstance. palette holds eleven colours built with Color.rgb, and
 * RandomColorHolder.randomColor picks one of them by index. skillColors and skillIcons are
 * parallel arrays: as the trailing comments show, the entries at the same index in both belong to
 * the same skill, so the two arrays must change together. placeholderColors and pageIcons are a
 * second pair, with eight entries each.
 */
package app.jobs.colors;

import android.graphics.Color;

import com.telrorix.app.jobs.R;

public final class JobColors {

    /**
     * Exactly eleven entries. RandomColorHolder.randomColor draws an index from 0 to 10 with
     * nextInt(11), so removing an entry can make it throw ArrayIndexOutOfBoundsException, and any
     * entry added past index 10 is never picked.
     */
    public final Integer[] palette = new Integer[]{
            Color.rgb(204, 0, 0),
            Color.rgb(153, 153, 153),
            Color.rgb(245, 120, 30),
            Color.rgb(115, 190, 70),
            Color.rgb(102, 204, 255),
            Color.rgb(255, 185, 20),
            Color.rgb(115, 90, 165),
            Color.rgb(19, 188, 179),
            Color.rgb(242, 106, 169),
            Color.rgb(158, 0, 57),
            Color.rgb(252, 197, 142)
    };

    /**
     * Thirty-eight entries, lined up index by index with skillIcons. For example, index 2 is the
     * android colour here and skill_andriod there. Inserting or removing a skill in one array but
     * not the other shifts every later pairing.
     */
    public final Integer[] skillColors = new Integer[]{
            Color.rgb(102, 38, 125), //.net
            Color.rgb(168, 110, 210), //aftereffects
            Color.rgb(164, 198, 57), //android
            Color.rgb(225, 88, 85), //angular
            Color.rgb(142, 142, 147), //apple
            Color.rgb(102, 38, 125), //asp
            Color.rgb(255, 153, 0), //aws
            Color.rgb(102, 38, 125), //c#
            Color.rgb(97, 153, 212), //c++
            Color.rgb(255, 0, 0), //creative cloud
            Color.rgb(11, 93, 170), //css3
            android.R.color.holo_red_light, //game controller
            Color.rgb(232, 231, 0), //hadoop
            Color.rgb(220, 59, 23), //html5
            Color.rgb(252, 105, 21), //illustrator
            Color.rgb(249, 32, 121), //indesign
            Color.rgb(83, 130, 161), //java
            Color.rgb(249, 224, 52), //javascript
            Color.rgb(0, 84, 160), //jquery
            Color.rgb(22, 40, 78), //less-css
            Color.rgb(237, 146, 0), //linux
            Color.rgb(142, 142, 147),
            android.R.color.holo_red_light,
            Color.rgb(142, 142, 147),
            Color.rgb(52, 182,250), //photoshop
            Color.rgb(76, 109, 176), //php
            Color.rgb(225, 213, 60), //python
            Color.rgb(147, 31, 43), //rails
            Color.rgb(227, 68, 50), //ruby
            Color.rgb(227, 24, 26), //sql
            Color.rgb(249, 93, 32), //swift
            Color.rgb(142, 142, 147),
            Color.rgb(53, 53, 53), //unity
            android.R.color.holo_red_light, //user-interface
            Color.rgb(142, 142, 147),
            android.R.color.holo_red_light,
            android.R.color.holo_red_light, //icloud
            android.R.color.holo_red_light //windows
    };

    /**
     * Eight entries, the same count as pageIcons.
     */
    public final Integer[] placeholderColors = new Integer[]{
            android.R.color.holo_red_light,
            android.R.color.holo_red_light,
            android.R.color.holo_red_light,
            android.R.color.holo_red_light,
            android.R.color.holo_red_light,
            android.R.color.holo_red_light,
            android.R.color.holo_red_light,
            android.R.color.holo_red_light
    };

    // DrawableIDs
    public final Integer[] skillIcons = new Integer[]{
            R.drawable.skill_net, //.net
            R.drawable.skill_aftereffects, //aftereffects
            R.drawable.skill_andriod, //android
            R.drawable.skill_angular, //angular
            R.drawable.skill_apple, //apple
            R.drawable.skill_asp, //asp
            R.drawable.skill_aws, //aws
            R.drawable.skill_csharpe, //c#
            R.drawable.skill_cplusplus, //c++
            R.drawable.skill_creativecloud, //creative cloud
            R.drawable.skill_css3, //css3
            R.drawable.skill_gamecontroller, //game controller
            R.drawable.skill_hadoop, //hadoop
            R.drawable.skill_html5, //html5
            R.drawable.skill_illustrator, //illustrator
            R.drawable.skill_indesign, //indesign
            R.drawable.skill_java, //java
            R.drawable.skill_javascript, //javascript
            R.drawable.skill_jquery, //jquery
            R.drawable.skill_less, //less-css
            R.drawable.skill_linux, //linux
            R.drawable.skill_apple,
            R.drawable.skill_mobile,
            R.drawable.skill_apple,
            R.drawable.skill_photoshop, //photoshop
            R.drawable.skill_php, //php
            R.drawable.skill_python, //python
            R.drawable.skill_rails, //rails
            R.drawable.skill_ruby, //ruby
            R.drawable.skill_sql, //sql
            R.drawable.skill_swift, //swift
            R.drawable.skill_apple,
            R.drawable.skill_unity, //unity
            R.drawable.skill_userinterface, //userinterface
            R.drawable.skill_apple,
            R.drawable.skill_codebrackets,
            R.drawable.skill_icloud, //icloud
            R.drawable.skill_windows //windows
    };

    /**
     * Eight entries, all the same page_white drawable, matching the length of placeholderColors.
     */
    public final Integer[] pageIcons = new Integer[]{
            R.drawable.page_white,
            R.drawable.page_white,
            R.drawable.page_white,
            R.drawable.page_white,
            R.drawable.page_white,
            R.drawable.page_white,
            R.drawable.page_white,
            R.drawable.page_white
    };


    /**
     * Public and not final, so code outside getInstance can read it or replace it. getInstance
     * only creates an object while this field is null.
     */
    public static JobColors instance;

    public JobColors() {
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call, as
     * long as nothing reassigns instance.
     */
    public static JobColors getInstance() //you access the single instance by calling this method:
    {
        if (instance == null) {
            instance = new JobColors();
        }
        return instance;
    }

}
