/*
 * Holds search history words, with the newest first.
 */
package com.example.petsupplies.petsupplies.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HistoryBean implements Serializable {
    public static final String name = "history";

    private List<String> historylist;

    public List<String> getHistorylist() {
        return historylist;
    }

    public void setHistorylist(List<String> historylist) {
        this.historylist = historylist;
    }

    /**
     * Ignores null or empty words and duplicates, leaving an existing word where it is. Otherwise
     * it creates the list on first use and puts the word at the front. With ["a","b"], adding "c"
     * gives ["c","a","b"], while adding "b" changes nothing.
     */
    public void addHistoryWork(String words) {
        if (words == null || words.equals("")) {
            return;
        }
        if (historylist == null) {
            historylist = new ArrayList<>();
        }
        for (int i = 0; i < historylist.size(); i++) {
            if (historylist.get(i).equals(words)) {

                return;
            }
        }
        historylist.add(0, words);
    }
}
