/*
 * Holds one evaluation's score as a double and its text as textarea, with plain getters and
 * setters.
 */
package com.velrenia.hehemei.entity;

public class EvaluateListEntity {

    private double score;
    private String textarea;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getTextarea() {
        return textarea;
    }

    public void setTextarea(String textarea) {
        this.textarea = textarea;
    }
}
