/*
 * Lazily created singleton holding the app's current language code; reloadLanguage normalises and
 * stores it, and both calendar factories derive a Locale from it (language part before the
 * underscore plus the country field) to build a Calendar set to the current time or to a given
 * time.
 */
package com.cytatix.operator.data;

import com.cytatix.operator.log.Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LocaleManager {

    private static LocaleManager instance;

    private String language = "";
    private String country = "";

    private LocaleManager() {
    }

    public static LocaleManager getInstance() {
        if (instance == null) {
            synchronized (LocaleManager.class) {
                if (instance == null) {
                    instance = new LocaleManager();
                }
            }
        }
        return instance;
    }


    public Calendar getCurrentCalendar() {
        Date currentDate = new Date();
        String lang = language;
        // Codes like "zh_CN" are cut to their first two characters, "zh", for the Locale language;
        // a code without an underscore is used whole.
        if (language.contains("_")) {
            lang = language.substring(0, 2);
        }
        Calendar calendar = Calendar.getInstance(new Locale(lang, country));
        calendar.set(Calendar.AM_PM, Calendar.PM);
        calendar.setTime(currentDate);
        return calendar;
    }

    public Calendar getCalendar(long time) {
        Date currentDate = new Date(time);
        String lang = language;
        if (language.contains("_")) {
            lang = language.substring(0, 2);
        }
        Calendar calendar = Calendar.getInstance(new Locale(lang, country));
        calendar.set(Calendar.AM_PM, Calendar.PM);
        calendar.setTime(currentDate);
        return calendar;
    }

    public void reloadLanguage(String lang) {
        synchronized (this) {
            // An empty code defaults to "zh_CN", anything longer than five characters is cut to
            // five (e.g. "en_US_x" becomes "en_US"), and "in_ID" is rewritten to "id_ID"; a null
            // argument throws NullPointerException at isEmpty().
            if (lang.isEmpty()) {
                lang = "zh_CN";
            }

            if (lang.length() > 5) {
                lang = lang.substring(0, 5);
            }

            if (lang.equals("in_ID")) {
                lang = "id_ID";
            }

            Logger.logInfoFormat("I18NManager", "reloadData language %s %s", this.language, lang);
            this.language = lang;
        }
    }
}
