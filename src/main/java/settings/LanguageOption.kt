package settings

/** A language choice (code, label, emoji) under the name the language card uses. */
typealias LanguageOption = app.home.content.LangOption
