package com.telrorix.app.jobApply.data.models;

import java.util.ArrayList;

/** A job's questionnaire as the server sends it: its questions, null until parsed. */
public class QuestionnaireEntity {
    public ArrayList<Question> questionArrayList;
}
