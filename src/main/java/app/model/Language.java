/*
 * An immutable pair set once in the constructor; the getters return the code and name exactly as
 * given, with no check for null or for an empty code.
 */
package app.model;

/**
 * One OCR language: its code (also the name of its flag, flag/<code>.png) and the name shown.
 * ActivityOCR builds it from an R.array.all_languages entry "<code>_<name>".
 */
public class Language {

    private String languageCode;
    private String language;

    public Language(String languageCode, String language) {
        this.languageCode = languageCode;
        this.language = language;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguage() {
        return language;
    }
}
