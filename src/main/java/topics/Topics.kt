package topics

/** One point of a topic: a question, revealed with its answer. */
class TopicItem(val question: String, val answer: String)

/** A topic of the topics list with its points. */
class Topic(val id: String, val title: String, val summary: String, val items: List<TopicItem>)

/** The topics the topics list shows. */
object Topics {
    val all = listOf(
        Topic("basics", "Was ist KI?", "Grundbegriffe", listOf(
            TopicItem("Was ist ein Sprachmodell?", "Ein Programm, das aus vielen Texten gelernt hat, das nächste Wort vorherzusagen."),
            TopicItem("Versteht KI, was sie schreibt?", "Nein, sie erkennt Muster. Ihre Antworten können überzeugend klingen und trotzdem falsch sein."),
        )),
        Topic("prompts", "Gute Prompts", "Klar fragen, besser antworten", listOf(
            TopicItem("Was gehört in einen Prompt?", "Ziel, Kontext, gewünschtes Format und Beispiele."),
            TopicItem("Was tun bei schwachen Antworten?", "Nachfragen, präzisieren und die Antwort Schritt für Schritt verbessern lassen."),
        )),
        Topic("safety", "Sicher mit KI", "Daten und Fakten", listOf(
            TopicItem("Welche Daten gebe ich nicht ein?", "Passwörter, Gesundheitsdaten und vertrauliche Firmendaten."),
            TopicItem("Wie prüfe ich eine Antwort?", "Mit verlässlichen Quellen vergleichen und Zahlen nachrechnen."),
        )),
    )
}
