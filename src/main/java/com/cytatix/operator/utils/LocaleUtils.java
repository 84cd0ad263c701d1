/*
 * Resolves the app's display language and currency symbol. The language comes from a saved
 * LanguageId preference, where 0 means following the system locale that updateSystemLocale stored
 * in AppConfig, limited to Chinese or English; the resolved Locale is then pushed into the JVM
 * default, a configured Context and the application Resources. Currency symbols and display names
 * come from a locally stored currency list, falling back to fixed built-in lists, and the
 * corporation setting's currencyType picks the index. The chosen symbol is cached in a static
 * field until clearCurrencyCache is called.
 */
package com.cytatix.operator.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Currency;
import com.cytatix.operator.remote.KpOperatorApiManager;

import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocaleUtils {
    private static final String TAG = "j1";
    /**
     * Set on the first getCurrencySymbol call and kept even if the currency list or corporation
     * setting changes later; clearCurrencyCache resets it.
     */
    private static String cachedCurrencySymbol;

    /**
     * Ids 1, 2 and 3 pick Simplified Chinese, Traditional Chinese and English; 0 follows the
     * stored system locale, and any other id gives English.
     */
    public static Locale getCurrentLocale() {
        int savedLanguageId = getSavedLanguageId();
        switch (savedLanguageId) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return Locale.TRADITIONAL_CHINESE;
            case 3:
                return Locale.ENGLISH;
            case 0:
                // 跟随系统语言，仅支持中文和英文
                Locale locale = getAppLocale();
                // Only the language is checked, so a system locale of zh_HK is returned as is,
                // while fr_FR becomes English.
                if (locale.getLanguage().equals("zh") || locale.getLanguage().equals("en")) {
                    return locale;
                }
                return Locale.ENGLISH;
            default:
                return Locale.ENGLISH;
        }
    }

    public static String getCurrencySymbol() {
        // The assignment inside the expression fills the cache on the first call; later calls skip
        // the list lookup entirely.
        return cachedCurrencySymbol != null ? cachedCurrencySymbol :
                (cachedCurrencySymbol = getCurrencySymbols().get(getCurrencyIndex()));
    }

    public static int getCurrencyIndex() {
        int currencyType = CorpDataUtils.getCorporationSetting().currencyType;
        // A currencyType past the end of the list falls back to index 0: with the 14 built-in
        // symbols, type 20 gives the first entry.
        return currencyType >= getCurrencySymbols().size() ? 0 : currencyType;
    }

    /**
     * Returns labels in the same order as getCurrencySymbols, so a position in one list matches
     * the same position in the other; both built-in lists hold 14 entries.
     */
    public static List<String> getCurrencyDisplayNames(Context context) {
        List<Currency> currencyList;
        List<String> savedCurrencySymbols;
        currencyList = LocalManager.getInstance().getList("local.currency", Currency.class);
        savedCurrencySymbols = new ArrayList<>();

        //本地币种列表为空时使用默认值
        if (currencyList.isEmpty()) {
            savedCurrencySymbols.add(context.getString(R.string.currency_cny));
            savedCurrencySymbols.add(context.getString(R.string.currency_usd));
            savedCurrencySymbols.add(context.getString(R.string.currency_eur));
            savedCurrencySymbols.add(context.getString(R.string.currency_hk));
            savedCurrencySymbols.add(context.getString(R.string.currency_mop));
            savedCurrencySymbols.add(context.getString(R.string.currency_uk));
            savedCurrencySymbols.add(context.getString(R.string.currency_kz));
            savedCurrencySymbols.add(context.getString(R.string.currency_ph));
            savedCurrencySymbols.add(context.getString(R.string.currency_rus));
            savedCurrencySymbols.add(context.getString(R.string.currency_my));
            savedCurrencySymbols.add(context.getString(R.string.currency_buk));
            savedCurrencySymbols.add(context.getString(R.string.currency_tw));
            savedCurrencySymbols.add(context.getString(R.string.currency_cog));
            savedCurrencySymbols.add(context.getString(R.string.currency_sg));
            return savedCurrencySymbols;
        }

        for (Currency c:
             currencyList) {
            //根据当前语言选择国家名称
            String code = getLocaleCode();
            // zh_CN uses the simplified Chinese country name, zh_TW the traditional one, and every
            // other code the English one; a stored entry with symbol "$" and abbreviation "USD"
            // yields "$(USD,<name>)".
            String currencyName = code.equals("zh_CN") ? c.currencyCountryNameZhCn :
                    code.equals("zh_TW") ? c.currencyCountryNameZhTw : c.currencyCountryNameEnUs;
            savedCurrencySymbols.add(String.format("%s(%s,%s)" , c.currencySymbol
                    , c.currencyAbbreviation, currencyName));
        }

        return savedCurrencySymbols;

    }

    public static List<String> getCurrencySymbols() {
        List<Currency> currencyList;
        List<String> savedCurrencySymbols;
        currencyList = LocalManager.getInstance().getList("local.currency", Currency.class);
        savedCurrencySymbols = new ArrayList<>();

        //本地币种列表为空时使用默认值
        if (currencyList.isEmpty()) {
            savedCurrencySymbols.add("¥");
            savedCurrencySymbols.add("$");
            savedCurrencySymbols.add("€");
            savedCurrencySymbols.add("HK$");
            savedCurrencySymbols.add("PAT");
            savedCurrencySymbols.add("\uffe1");
            savedCurrencySymbols.add("〒");
            savedCurrencySymbols.add("PHP");
            savedCurrencySymbols.add("₽");
            savedCurrencySymbols.add("RM");
            savedCurrencySymbols.add("K");
            savedCurrencySymbols.add("NT$");
            savedCurrencySymbols.add("XAF");
            savedCurrencySymbols.add("S$");
            return savedCurrencySymbols;
        }

        for (Currency c:
             currencyList) {
            savedCurrencySymbols.add(c.currencySymbol);
        }

        return savedCurrencySymbols;
    }

    /**
     * Defaults to 0, following the system locale, when nothing has been saved.
     */
    public static int getSavedLanguageId() {
        return SharedPrefsUtil.getDefaultPreferences().getInt("LanguageId",
                0);
    }

    public static String getLocaleCode() {
        Locale locale = getCurrentLocale();
        // Mapped by country only: CN gives zh_CN, TW or HK give zh_TW, and anything else,
        // including Locale.ENGLISH and a bare "zh" locale with no country, gives en_US.
        String code = locale.getCountry().equals("CN") ? "zh_CN" : locale.getCountry().equals("TW") || locale.getCountry().equals("HK") ? "zh_TW"
                : "en_US";

        return code;
    }

    public static Locale getAppLocale() {
        return AppConfig.getInstance().getLocale();
    }

    /**
     * updateSystemLocale must read the system locale before applyLocale and applyLocaleToResources
     * overwrite the JVM and LocaleList defaults with the app's choice; otherwise a setting of 0
     * would follow the app's own last locale.
     */
    public static void initLocale(Context context) {
        updateSystemLocale();
        applyLocale(context);
        applyLocaleToResources(context);
    }

    /**
     * 清除币种符号缓存
     */
    public static void clearCurrencyCache() {
        cachedCurrencySymbol = null;
    }

    /**
     * On Android 7 and later the first entry of the default LocaleList is used, earlier versions
     * use Locale.getDefault(); the result is stored in AppConfig for getAppLocale.
     */
    public static void updateSystemLocale() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        AppConfig.getInstance().setLocale(locale);
        Logger.logInfoFormat(TAG, "system current language %s", locale.getLanguage());
    }

    public static void applyLocaleToResources(Context context) {
        // Edits the application's own Resources configuration in place, so strings loaded through
        // the application context switch language; on Android 7 and later the default LocaleList
        // and the JVM default locale change as well.
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        Locale newLocale = getCurrentLocale();
        configuration.locale = newLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(newLocale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            context.getApplicationContext().createConfigurationContext(configuration);
            Locale.setDefault(newLocale);
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static Context applyLocale(Context oldContext) {
        Locale newLocale = getCurrentLocale();
        return createLocaleContext(oldContext, newLocale);
    }

    /**
     * The id is written with apply(), which updates the in-memory preferences at once, so the
     * getCurrentLocale call inside applyLocaleToResources already sees the new value.
     */
    public static void setLanguage(Context context, int languageId) {
        SharedPrefsUtil.getDefaultPreferences().edit().putInt("LanguageId", languageId).apply();
        KpOperatorApiManager.getInstance().refreshLanguage();
        applyLocaleToResources(context);
    }

    /**
     * From KitKat on, the configuration copy goes into a new Context and the old Resources stay
     * unchanged; below that, the old Resources are updated and the same Context is returned.
     * Either way the JVM default locale is changed first.
     */
    private static Context createLocaleContext(Context oldContext, Locale locale) {
        Context configuredContext = null;
        Locale.setDefault(locale);
        Resources oldResources = oldContext.getResources();
        Configuration configuration = new Configuration(oldResources.getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            configuration.setLocale(locale);
            configuredContext = oldContext.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            oldResources.updateConfiguration(configuration, oldResources.getDisplayMetrics());
            configuredContext = oldContext;
        }

        return configuredContext;
    }

    public static String getYenSymbol() {
        return "¥";
    }
}
