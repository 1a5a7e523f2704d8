/*
 * Holds the adaptive quiz's statements, split into risky and harmless situations and keyed by
 * competency domain name. defaultDomains lists nine names, and riskStatements and safeStatements
 * each map the first six of them, by index, to two statements, so a lookup for any of the last
 * three domains finds no entry. Every Statement is built through one private helper that fixes the
 * argument order. Each id joins a two-letter domain prefix with r or s and a number. Challenges
 * reads defaultDomains to narrow a quiz to some of the domains.
 */
package quiz.domains

/** The statements of the adaptive risk quiz, per domain: situations that are risky, and ones that are not. */
object StatementBank {
    /**
     * Order matters here: both maps pick their keys by index, so moving an entry moves its
     * statements to another domain name, and renaming one renames the key the maps use. In
     * Challenges, take(2) yields the first two names, the data-protection and transparency
     * domains, whose statements are the dp-* and tr-* ones. Because the names are the map keys, a
     * lookup must match them exactly, ampersands and spacing included.
     */
    val defaultDomains: List<String> = listOf(
        "Datenschutz & DSGVO", "Transparenzpflichten", "EU AI Act & Risikoklassen",
        "Erlaubte & verbotene Nutzung", "Haftung & Compliance", "KI-Tools im Arbeitsalltag",
        // The certificate's 9 domains (CertificateExportAction requires 9 scores per snapshot).
        "Grundlagen der KI", "KI-Governance im Unternehmen", "Prompting & Ergebnisprüfung",
    )

    /**
     * The parameters run id, German text, English text, German reason, English reason, in
     * Statement's constructor order. All five are strings, so the compiler would not catch two of
     * them swapped.
     */
    private fun statement(id: String, de: String, en: String, whyDe: String, whyEn: String) = Statement(id, de, en, whyDe, whyEn)

    /**
     * Six entries, one for each domain index from 0 to 5, each holding two risky statements whose
     * ids end in r1 and r2. mapOf keeps the last value when keys repeat, so two equal names among
     * the first six domains would silently drop one domain's statements. The domains at indices 6
     * to 8 have no key here, so get returns null for them and getValue would throw.
     */
    val riskStatements: Map<String, List<Statement>> = mapOf(
        defaultDomains[0] to listOf(
            statement("dp-r1", "Du kopierst eine Kundenliste mit Namen und Adressen in einen öffentlichen Chatbot.",
                "You paste a customer list with names and addresses into a public chatbot.",
                "Personenbezogene Daten verlassen ohne Rechtsgrundlage das Unternehmen.", "Personal data leaves the company without a legal basis."),
            statement("dp-r2", "Ein KI-Tool bewertet Bewerbungen anhand von Fotos der Bewerber.",
                "An AI tool rates job applications by the applicants' photos.",
                "Das verarbeitet sensible Merkmale und kann diskriminieren.", "This processes sensitive traits and can discriminate."),
        ),
        defaultDomains[1] to listOf(
            statement("tr-r1", "Ein Chatbot auf der Website gibt sich als menschlicher Mitarbeiter aus.",
                "A chatbot on the website pretends to be a human employee.",
                "Menschen müssen erfahren, dass sie mit einer KI sprechen.", "People must be told that they are talking to an AI."),
            statement("tr-r2", "Ein KI-generiertes Foto eines Politikers wird ohne Hinweis veröffentlicht.",
                "An AI-generated photo of a politician is published without a label.",
                "Deepfakes müssen als künstlich erzeugt gekennzeichnet werden.", "Deepfakes must be labelled as artificially generated."),
        ),
        defaultDomains[2] to listOf(
            statement("ai-r1", "Eine KI entscheidet allein über die Kreditvergabe an Privatkunden.",
                "An AI alone decides on loans to private customers.",
                "Kreditwürdigkeitsprüfung ist Hochrisiko-KI und braucht menschliche Aufsicht.", "Credit scoring is high-risk AI and needs human oversight."),
            statement("ai-r2", "Eine KI sortiert Lebensläufe vor, ohne dass jemand die Ergebnisse prüft.",
                "An AI pre-sorts CVs and nobody checks the results.",
                "KI im Personalwesen gilt als Hochrisiko.", "AI in recruiting counts as high-risk."),
        ),
        defaultDomains[3] to listOf(
            statement("us-r1", "Eine Kamera-KI erkennt Emotionen der Mitarbeiter am Arbeitsplatz.",
                "A camera AI recognises employees' emotions at work.",
                "Emotionserkennung am Arbeitsplatz ist verboten.", "Emotion recognition at the workplace is prohibited."),
            statement("us-r2", "Ein System vergibt Sozialpunkte für das Verhalten von Bürgern.",
                "A system gives citizens social scores for their behaviour.",
                "Social Scoring ist nach Art. 5 verboten.", "Social scoring is prohibited under Art. 5."),
        ),
        defaultDomains[4] to listOf(
            statement("li-r1", "Du schickst einen KI-Vertragsentwurf ungeprüft an einen Kunden.",
                "You send an AI-drafted contract to a client without checking it.",
                "Für den Inhalt haftest du, nicht die KI.", "You are liable for the content, not the AI."),
            statement("li-r2", "KI-generierter Code geht ohne Review in die Produktion.",
                "AI-generated code goes to production without a review.",
                "Ungeprüfter Code kann Fehler und Lizenzprobleme enthalten.", "Unreviewed code can contain bugs and licence issues."),
        ),
        defaultDomains[5] to listOf(
            statement("to-r1", "Du nutzt ein privates KI-Konto für vertrauliche Firmendokumente.",
                "You use a private AI account for confidential company documents.",
                "Vertrauliche Daten gehören nur in freigegebene Tools.", "Confidential data belongs only in approved tools."),
            statement("to-r2", "Du übernimmst eine von der KI genannte Statistik ohne Quelle in einen Bericht.",
                "You put a statistic the AI named into a report without a source.",
                "KI kann Zahlen erfinden (Halluzination).", "AI can make up numbers (hallucination)."),
        ),
    )

    /**
     * Mirrors riskStatements key for key, with two harmless statements per domain whose ids end in
     * s1 and s2. Each of the six domains therefore offers four statements, two of each kind.
     * Because both maps use the same indices, a domain's risky and harmless situations sit under
     * the same name. Adding a statement to one map alone would upset that domain's balance between
     * the two kinds.
     */
    val safeStatements: Map<String, List<Statement>> = mapOf(
        defaultDomains[0] to listOf(
            statement("dp-s1", "Du lässt eine KI einen anonymisierten Text ohne Personenbezug zusammenfassen.",
                "You let an AI summarise an anonymised text without personal data.",
                "Ohne personenbezogene Daten greift die DSGVO nicht.", "Without personal data the GDPR does not apply."),
            statement("dp-s2", "Dein Team nutzt ein KI-Tool mit Auftragsverarbeitungsvertrag und Servern in der EU.",
                "Your team uses an AI tool with a data processing agreement and servers in the EU.",
                "Mit Vertrag und EU-Hosting ist die Nutzung abgesichert.", "With an agreement and EU hosting the use is covered."),
        ),
        defaultDomains[1] to listOf(
            statement("tr-s1", "Ein KI-generiertes Bild im Newsletter trägt den Hinweis „mit KI erstellt“.",
                "An AI-generated image in the newsletter is marked \"made with AI\".",
                "Die Kennzeichnung erfüllt die Transparenzpflicht.", "The label meets the transparency duty."),
            statement("tr-s2", "Der Support-Chat beginnt mit: „Ich bin ein KI-Assistent.“",
                "The support chat starts with: \"I am an AI assistant.\"",
                "Die Nutzer wissen, dass sie mit einer KI sprechen.", "Users know they are talking to an AI."),
        ),
        defaultDomains[2] to listOf(
            statement("ai-s1", "Ein Spamfilter sortiert E-Mails mit KI.",
                "A spam filter sorts e-mails with AI.",
                "Spamfilter sind KI mit minimalem Risiko.", "Spam filters are minimal-risk AI."),
            statement("ai-s2", "Eine KI schlägt Produkte im Onlineshop vor.",
                "An AI suggests products in the online shop.",
                "Empfehlungen gelten als geringes Risiko.", "Recommendations count as low risk."),
        ),
        defaultDomains[3] to listOf(
            statement("us-s1", "Du lässt dir von einer KI Ideen für einen Workshop geben.",
                "You ask an AI for ideas for a workshop.",
                "Ideensammlung ohne sensible Daten ist erlaubt.", "Collecting ideas without sensitive data is allowed."),
            statement("us-s2", "Eine KI übersetzt eine öffentliche Pressemitteilung.",
                "An AI translates a public press release.",
                "Öffentliche Texte zu übersetzen ist unbedenklich.", "Translating public texts is harmless."),
        ),
        defaultDomains[4] to listOf(
            statement("li-s1", "Ein Kollege prüft jeden KI-Textentwurf, bevor er an Kunden geht.",
                "A colleague checks every AI draft before it goes to clients.",
                "Menschliche Prüfung sichert die Verantwortung.", "Human review keeps the responsibility clear."),
            statement("li-s2", "Die Firma dokumentiert, welche KI-Tools wofür eingesetzt werden.",
                "The company documents which AI tools are used for what.",
                "Dokumentation hilft bei Compliance und Haftung.", "Documentation helps with compliance and liability."),
        ),
        defaultDomains[5] to listOf(
            statement("to-s1", "Du nutzt die freigegebene Firmen-KI, um eine E-Mail freundlicher zu formulieren.",
                "You use the approved company AI to phrase an e-mail more kindly.",
                "Freigegebene Tools für unkritische Texte sind unbedenklich.", "Approved tools for uncritical texts are fine."),
            statement("to-s2", "Du prüfst die Quellen, die dir eine KI nennt, bevor du sie verwendest.",
                "You check the sources an AI gives you before using them.",
                "Quellen prüfen schützt vor Halluzinationen.", "Checking sources protects against hallucinations."),
        ),
    )
}
