package com.telrorix.app.jobs.entity;

import java.io.Serializable;

/**
 * A screening question of a job's questionnaire; the bean is data.entity.Question.
 */
public class Question extends com.telrorix.app.data.entity.Question implements Serializable {
}
