/*
 * Builds the fixed set of thirty quiz rounds during class initialisation, each a TextRound with a
 * German and English sample text, an isAi flag, explanations in both languages and a difficulty.
 * The static block creates r1 to r30, gathers them in an array in id order and passes that array
 * to ListUtils.listOf, storing the result in the public rounds field. Because this runs in a
 * static initialiser, it happens once, the first time the class is used, and rounds is assigned
 * before other classes can read it. The class is abstract and declares no instance members, so it
 * only holds that field.
 */
package quiz.rounds;

import collections.ListUtils;

import java.util.List;

public abstract class TextRounds {

    /**
     * Raw List of TextRound in the order of allRounds below. Index 0 holds r01 and index 29 holds r30,
     * so position i carries the id "r" plus i+1 padded to two digits. For example, index 8 holds
     * "r09".
     */
    public static final List rounds;

    static {
        // Each constructor call below passes, in this order, the id, the German text, the English
        // text, the isAi flag, the German explanation, the English explanation and the difficulty,
        // and a round's German and English strings translate each other. The local name r1 drops
        // the zero padding that its id r01 keeps, and the same holds for r2 to r9.
        TextRound r1 = new TextRound(
                "r01",
                "Hallo! Ich bin ein Sprachassistent. Ich helfe gern bei Fragen und Aufgaben. Mein Ziel ist es, Wissen klar und freundlich weiterzugeben. Frag mich einfach!",
                "Hello! I am a language assistant. I enjoy helping with questions and tasks. My goal is to share knowledge clearly and kindly. Just ask me!",
                true,
                "Der Text wirkt pers\u00f6nlich und direkt und stammt von einem KI-Assistenten. Solche Botschaften sind oft freundlich und antworten sofort.",
                "The text feels personal and direct and comes from an AI assistant. Such messages are often friendly and respond immediately.",
                Difficulty.BEGINNER
        );
        // Non-ASCII letters in the German strings are written as backslash-u escapes, which Java
        // resolves while reading the source, so the stored strings contain the real letters. isAi
        // alternates by id: odd ids are true and even ids are false, 15 of each, so in rounds the
        // flag is true at even indexes and false at odd ones, such as this r02 at index 1.
        TextRound r2 = new TextRound(
                "r02",
                "Liebe Oma, vielen Dank f\u00fcr den Geburtstagskuchen! Er war wunderbar. Wir haben den Abend zusammen mit einem Spaziergang beendet. Bis bald, deine Lena.",
                "Dear Grandma, thank you so much for the birthday cake! It was wonderful. We ended the evening with a walk together. See you soon, your Lena.",
                false,
                "Ein pers\u00f6nlicher Brief an die Oma mit pers\u00f6nlichen Details und einem Namen wirkt wie von einem echten Menschen geschrieben.",
                "A personal letter to grandma with personal details and a name reads like it was written by a real human.",
                Difficulty.BEGINNER
        );
        // r03 at index 2 is true and BEGINNER; r01 to r06 are all BEGINNER, so the first six
        // entries of rounds give three true and three false rounds at that level.
        TextRound r3 = new TextRound(
                "r03",
                "Warum tragen manche Menschen eine Brille? Brillen helfen, scharf zu sehen, wenn die Augen eine Sehst\u00e4rke brauchen. Seit Jahrhunderten gibt es sie in vielen Formen und Farben.",
                "Why do some people wear glasses? Glasses help see sharply when the eyes need a corrective lens. For centuries, they have come in many shapes and colors.",
                true,
                "Der sachliche, allgemeine Erkl\u00e4rtext gibt typisches KI-Wissen wieder, ohne pers\u00f6nliche Erfahrung.",
                "The factual, generic explanation presents typical AI knowledge without personal experience.",
                Difficulty.BEGINNER
        );
        // r04 at index 3 is false; like several other false rounds, its explanation argues from
        // specific personal details rather than from structure.
        TextRound r4 = new TextRound(
                "r04",
                "Gestern beim Markt habe ich die besten Erdbeeren meines Lebens probiert. Der H\u00e4ndler liess mich sogar kosten. Mein Nachbar war skeptisch, dann kaufte er zwei K\u00f6rbchen.",
                "Yesterday at the market I tasted the best strawberries of my life. The vendor even let me sample one. My neighbor was skeptical, then bought two baskets.",
                false,
                "Kleine pers\u00f6nliche Anekdote mit spezifischen Details und Gespr\u00e4chen wirkt menschlich.",
                "A small personal anecdote with specific details and conversations feels human.",
                Difficulty.BEGINNER
        );
        // r05 at index 4 is true; its explanation points to formal structure, the kind of
        // reasoning several true rounds here also use.
        TextRound r5 = new TextRound(
                "r05",
                "Zusammenfassung: Der Vortrag erkl\u00e4rte die Grundlagen des maschinellen Lernens. Beispiele waren Bilderkennung, Sprachassistenten und Empfehlungssysteme. Am Ende gab es eine Fragerunde.",
                "Summary: The talk explained the basics of machine learning. Examples were image recognition, voice assistants, and recommendation systems. At the end there was a Q&A session.",
                true,
                "Eine formal aufgebaute Zusammenfassung mit klarer Struktur ist typisch f\u00fcr automatisierte Notizen.",
                "A formally structured summary with a clear outline is typical of automated notes.",
                Difficulty.BEGINNER
        );
        // r06 at index 5 ends the run of six consecutive BEGINNER rounds; the next entry is the
        // first with another difficulty.
        TextRound r6 = new TextRound(
                "r06",
                "Mein Hund hat heute den Postboten angebellt, weil dieser eine Regenjacke trug. Danach hat er sich gesch\u00e4mt und sich hinter dem Sofa versteckt. So ein Tollpatsch!",
                "My dog barked at the mail carrier today because he was wearing a raincoat. Afterward he felt embarrassed and hid behind the sofa. What a goofball!",
                false,
                "Umgangssprache und Gef\u00fchle, die dem Haustier zugeschrieben werden, wirken sehr menschlich.",
                "Colloquial speech and emotions attributed to a pet feel very human.",
                Difficulty.BEGINNER
        );
        // r07 at index 6 is the first INTERMEDIATE round. Difficulty does not follow id order: r08
        // goes back to BEGINNER, so rounds of one level are not contiguous in the list.
        TextRound r7 = new TextRound(
                "r07",
                "Das neue Smartphone bietet eine Akkulaufzeit von zwei Tagen und eine Kamera mit Nachtmodus. Der Test zeigte: Deutlich besser als das Vorg\u00e4ngermodell, aber teurer.",
                "The new smartphone offers two days of battery life and a camera with night mode. The test showed: clearly better than the previous model, but more expensive.",
                true,
                "Der Text listet markige Vergleiche und Kennzahlen ohne eigene Erfahrung \u2013 typisch f\u00fcr generierte Produktberichte.",
                "The text lists punchy comparisons and metrics without personal experience - typical of generated product reports.",
                Difficulty.INTERMEDIATE
        );
        // r08 at index 7 is false and BEGINNER, sitting between the INTERMEDIATE rounds r07 and
        // r09.
        TextRound r8 = new TextRound(
                "r08",
                "Rezept f\u00fcr Pfannkuchen: Mehl, Milch, Eier und eine Prise Salz verr\u00fchren. In der Pfanne goldbraun backen. Mit Apfelmus servieren. Guten Appetit!",
                "Pancake recipe: Whisk flour, milk, eggs, and a pinch of salt. Fry golden brown in a pan. Serve with applesauce. Enjoy!",
                false,
                "Ein kurz und pers\u00f6nlich formuliertes Familienrezept, wie es oft ein Mensch aufschreibt.",
                "A short, personally phrased family recipe the way a human often writes it down.",
                Difficulty.BEGINNER
        );
        // r09 at index 8 fits the rule on the field: index i holds "r" plus i+1, padded to two
        // digits. Its German figure 1.200 appears as 1,200 in English, since German groups
        // thousands with a dot.
        TextRound r9 = new TextRound(
                "r09",
                "Zusammenfassung der Studie: T\u00e4gliches Lesen verbessert die Konzentration. Die Forscher empfehlen mindestens 20 Minuten am Tag. Die Ergebnisse beruhen auf 1.200 Teilnehmern.",
                "Study summary: Daily reading improves concentration. The researchers recommend at least 20 minutes a day. The results are based on 1,200 participants.",
                true,
                "Klar erkl\u00e4rte Kennzahlen und Empfehlungen ohne pers\u00f6nliche Meinung deuten auf eine KI-Zusammenfassung hin.",
                "Clearly explained figures and recommendations without personal opinion point to an AI summary.",
                Difficulty.INTERMEDIATE
        );
        // r10 at index 9 is the first id whose number already has two digits, so no padding is
        // added; it is false and BEGINNER.
        TextRound r10 = new TextRound(
                "r10",
                "Ich habe meinen ersten Marathon gelaufen und bin nach 26 Kilometern fast umgekippt. Aber die Zielgerade! Die Menge hat gejubelt. Ehrlich, ich weine immer noch ein bisschen.",
                "I ran my first marathon and nearly collapsed at 26 kilometers. But that finish line! The crowd was cheering. Honestly, I am still tearing up a little.",
                false,
                "Sehr emotionale Erz\u00e4hlung mit pers\u00f6nlicher Schw\u00e4che wirkt echt menschlich.",
                "A highly emotional account with personal weakness feels genuinely human.",
                Difficulty.BEGINNER
        );
        // r11 at index 10 is true and starts a run of three INTERMEDIATE rounds, r11 to r13.
        TextRound r11 = new TextRound(
                "r11",
                "Tipps f\u00fcr besseren Schlaf: Halte feste Zeiten ein, vermeide Koffein am Nachmittag und schalte Bildschirme eine Stunde vorher aus. Ein k\u00fchles Zimmer hilft ebenfalls.",
                "Tips for better sleep: Keep a regular schedule, avoid afternoon caffeine, and switch off screens an hour before bed. A cool room also helps.",
                true,
                "Allgemeine, zeitlose Ratschl\u00e4ge in Listenform sind ein Kennzeichen generierter Ratgebertexte.",
                "Generic, timeless advice in list form is a hallmark of generated guide texts.",
                Difficulty.INTERMEDIATE
        );
        // r12 at index 11 is the first round with isAi false at a level other than BEGINNER; r02
        // to r10, the false rounds before it, are all BEGINNER.
        TextRound r12 = new TextRound(
                "r12",
                "Mein Tag als Busfahrer: Um 5 Uhr aufstehen, p\u00fcnktlich losfahren, freundlich gr\u00fcssen. Heute hat ein Kind mir einen selbstgemalten Drachen geschenkt. Das mache ich seit zehn Jahren.",
                "My day as a bus driver: Up at 5 a.m., leave on time, greet everyone kindly. Today a child gave me a hand-drawn dragon. I have been doing this for ten years.",
                false,
                "Die Details eines konkreten Berufsalltags mit pers\u00f6nlicher Erinnerung sind menschlich.",
                "The details of a concrete working day with a personal memory are human.",
                Difficulty.INTERMEDIATE
        );
        // r13 at index 12 is true and ends the INTERMEDIATE run r11 to r13; r14 returns to
        // BEGINNER.
        TextRound r13 = new TextRound(
                "r13",
                "Analyse: Der Energieverbrauch stieg im ersten Quartal um vier Prozent. Haupts\u00e4chlich durch k\u00fchle Temperaturen und mehr Homeoffice. F\u00fcr das zweite Quartal wird ein leichter R\u00fcckgang erwartet.",
                "Analysis: Energy consumption rose four percent in the first quarter, mainly due to cool temperatures and more working from home. A slight decline is expected for the second quarter.",
                true,
                "Die strukturierte Datenanalyse mit Vorhersage wirkt wie ein KI-generierter Bericht.",
                "The structured data analysis with a forecast reads like an AI-generated report.",
                Difficulty.INTERMEDIATE
        );
        // r14 at index 13 is false and BEGINNER.
        TextRound r14 = new TextRound(
                "r14",
                "Oma Greta hat mir beigebracht, wie man Marmelade einkocht. Jetzt riecht die ganze K\u00fcche nach Erdbeere. N\u00e4chstes Jahr mache ich es allein \u2013 versprochen!",
                "Grandma Greta taught me how to can jam. Now the whole kitchen smells of strawberries. Next year I will do it alone - promised!",
                false,
                "Die Erinnerung an eine Person und ein Versprechen f\u00fcr die Zukunft wirken echt.",
                "The memory of a person and a promise for the future feel authentic.",
                Difficulty.BEGINNER
        );
        // r15 at index 14 is the fourth and last round that is both true and BEGINNER, after r01,
        // r03 and r05; every later true round is INTERMEDIATE or EXPERT.
        TextRound r15 = new TextRound(
                "r15",
                "Liebes Tagebuch der KI: Heute habe ich 1.000 Anfragen beantwortet, 500 davon \u00fcber das Wetter. Ich habe dazu gelernt und freue mich auf morgen.",
                "Dear AI diary: Today I answered 1,000 requests, 500 of them about the weather. I learned something new and I am looking forward to tomorrow.",
                true,
                "Die Verbindung von Zahlen und scheinbarer Gef\u00fchlsregung ist typisch f\u00fcr einen KI-Text.",
                "The mix of numbers and seeming emotion is typical of an AI text.",
                Difficulty.BEGINNER
        );
        // r16 at index 15 is false and BEGINNER; the single quotes inside its texts need no
        // escaping in a Java string literal.
        TextRound r16 = new TextRound(
                "r16",
                "Meine Katze sitzt gern auf der Tastatur, genau dann, wenn ich arbeite. Heute hat sie versehentlich eine E-Mail an meinen Chef geschickt: 'fjhsdksa'. Zum Gl\u00fcck nur an mich.",
                "My cat likes to sit on the keyboard, exactly when I work. Today she accidentally sent an email to my boss: 'fjhsdksa'. Luckily only to me.",
                false,
                "Der humorvolle, pers\u00f6nliche Fehlerbericht mit absurdem Detail ist menschlich.",
                "The humorous, personal mishap report with an absurd detail is human.",
                Difficulty.BEGINNER
        );
        // r17 at index 16 is true and INTERMEDIATE; its numbered steps are plain text inside one
        // string, not separate list entries.
        TextRound r17 = new TextRound(
                "r17",
                "Schritt f\u00fcr Schritt: Software installieren. 1. Datei herunterladen. 2. Installationsassistenten starten. 3. Lizenz akzeptieren. 4. Fertig. Bei Fragen hilft die Dokumentation.",
                "Step by step: Install software. 1. Download the file. 2. Start the installer. 3. Accept the license. 4. Done. For questions, see the documentation.",
                true,
                "Neutrale, vollst\u00e4ndige Anweisungen ohne pers\u00f6nliche Zwischent\u00f6ne sind typisch f\u00fcr KI-Anleitungen.",
                "Neutral, complete instructions without personal asides are typical of AI guides.",
                Difficulty.INTERMEDIATE
        );
        // r18 at index 17 is false and BEGINNER.
        TextRound r18 = new TextRound(
                "r18",
                "Beim Wandern habe ich heute einen Fuchs getroffen. Er blieb stehen, schaute mich an und trottete weiter. Ich stand noch Minuten lang still vor Gl\u00fcck.",
                "While hiking today I met a fox. It stopped, looked at me, and trotted on. I stood still for minutes out of pure joy.",
                false,
                "Die poetische pers\u00f6nliche Beobachtung eines einzelnen Moments wirkt echt menschlich.",
                "The poetic personal observation of a single moment feels genuinely human.",
                Difficulty.BEGINNER
        );
        // r19 at index 18 is true and INTERMEDIATE.
        TextRound r19 = new TextRound(
                "r19",
                "Nachrichten: Stadt er\u00f6ffnet neuen Park. Der Park bietet Spielpl\u00e4tze, B\u00e4ume und einen Teich. Die Er\u00f6ffnung findet am Samstag um 10 Uhr statt. Alle B\u00fcrger sind eingeladen.",
                "News: City opens a new park. The park offers playgrounds, trees, and a pond. The opening takes place on Saturday at 10 a.m. All citizens are invited.",
                true,
                "Formelhafte Pressesprache mit Ort, Zeit und Einladung wirkt generiert.",
                "Formulaic press language with place, time, and invitation looks generated.",
                Difficulty.INTERMEDIATE
        );
        // r20 at index 19 is false and BEGINNER.
        TextRound r20 = new TextRound(
                "r20",
                "Ich habe heute zum ersten Mal Brot gebacken. Es ist au\u00dfen knusprig und innen fast roh. Aber mein Sohn sagt, es schmeckt wie vom B\u00e4cker. Ich glaube ihm nicht.",
                "I baked bread for the first time today. It is crusty outside and almost raw inside. But my son says it tastes like it is from the bakery. I do not believe him.",
                false,
                "Selbstironie und eine kleine Familiengeschichte sind Zeichen eines echten Menschen.",
                "Self-irony and a small family anecdote are signs of a real human.",
                Difficulty.BEGINNER
        );
        // r21 at index 20 is the first EXPERT round. There are three EXPERT rounds, r21, r25 and
        // r29, and all three are true, so no false round exists at that level.
        TextRound r21 = new TextRound(
                "r21",
                "Wissenschaftlicher Text: Die Untersuchung zeigt einen statistisch signifikanten Zusammenhang zwischen Bewegungsart und Kognition. Weitere Studien sind n\u00f6tig, um Kausalit\u00e4t zu belegen.",
                "Scientific text: The study shows a statistically significant relationship between exercise type and cognition. Further studies are necessary to establish causation.",
                true,
                "Pr\u00e4zise, vorsichtige Wissenschaftssprache mit Einschr\u00e4nkungen ist typisch f\u00fcr generierte Zusammenfassungen.",
                "Precise, cautious scientific language with caveats is typical of generated abstracts.",
                Difficulty.EXPERT
        );
        // r22 at index 21 is false and INTERMEDIATE, one of only three false INTERMEDIATE rounds
        // with r12 and r26.
        TextRound r22 = new TextRound(
                "r22",
                "Mein Vater erkl\u00e4rt mir die Sterne, seit ich klein bin. Den Gro\u00dfen B\u00e4r, die Milchstra\u00dfe und welcher Stern unser Nachbar ist. Gestern hat er zur Abwechslung ein Foto vom Mond gezeigt.",
                "My father has been explaining the stars to me since I was little. The Big Dipper, the Milky Way, and which star is our neighbor. Yesterday, for a change, he showed a photo of the moon.",
                false,
                "Die pers\u00f6nliche Familiengeschichte mit kleinen Details wirkt authentisch menschlich.",
                "The personal family story with small details feels authentically human.",
                Difficulty.INTERMEDIATE
        );
        // r23 at index 22 is true and INTERMEDIATE.
        TextRound r23 = new TextRound(
                "r23",
                "Bewertung: Der Staubsauger saugt gut, ist aber laut. F\u00fcr den Preis eine solide Wahl. Vier von f\u00fcnf Sternen.",
                "Review: The vacuum cleaner sucks well but is loud. Solid value for the price. Four out of five stars.",
                true,
                "Eine knappe, abw\u00e4gende Bewertung ohne pers\u00f6nliche Anekdote ist typisch generiert.",
                "A concise, balanced review without personal anecdote is typically generated.",
                Difficulty.INTERMEDIATE
        );
        // r24 at index 23 is false and BEGINNER.
        TextRound r24 = new TextRound(
                "r24",
                "Kurznachricht an Franz: Kommst du heute zum Training? Ich warte am Eingang, du Tollpatsch. Bring bitte die Pumpe mit! \u2013 Dein Tom.",
                "Text message to Franz: Are you coming to training today? I am waiting at the entrance, you goof. Please bring the pump! - Your Tom.",
                false,
                "Umgangssprache und Sp\u00e4\u00dfe mit einem Freund wirken wie eine echte Kurznachricht.",
                "Colloquial language and banter with a friend feel like a real text message.",
                Difficulty.BEGINNER
        );
        // r25 at index 24 is the second of the three EXPERT rounds and, like the others, true.
        TextRound r25 = new TextRound(
                "r25",
                "Rechtlicher Hinweis: Diese Mitteilung enth\u00e4lt vertrauliche Informationen. Falls Sie nicht der Adressat sind, l\u00f6schen Sie die Nachricht und informieren Sie den Absender.",
                "Legal notice: This message contains confidential information. If you are not the addressee, delete the message and notify the sender.",
                true,
                "Der formelhafte rechtliche Standardpassus ist typisch generiert.",
                "The formulaic legal standard passage is typically generated.",
                Difficulty.EXPERT
        );
        // r26 at index 25 is false and INTERMEDIATE, the last of the three false INTERMEDIATE
        // rounds.
        TextRound r26 = new TextRound(
                "r26",
                "Ich repariere seit zwanzig Jahren Fahrr\u00e4der. Heute kam eine Frau mit einem Fahrrad von 1975 herein. Die Aufschrift 'Made in Germany' gl\u00e4nzte noch. Wir haben es gerettet.",
                "I have been fixing bicycles for twenty years. Today a woman came in with a 1975 bike. The 'Made in Germany' badge still shone. We saved it.",
                false,
                "Berufserfahrung mit einem konkreten, pers\u00f6nlichen Fall wirkt menschlich.",
                "Career experience with a concrete personal case feels human.",
                Difficulty.INTERMEDIATE
        );
        // r27 at index 26 is true and the last INTERMEDIATE round, bringing that level to eleven
        // rounds.
        TextRound r27 = new TextRound(
                "r27",
                "Motivationszitat: Der Weg ist das Ziel. Jeder Schritt z\u00e4hlt, auch die kleinen. Vertraue auf deine Kraft und bleibe freundlich zu dir selbst. Mehr dazu im n\u00e4chsten Beitrag.",
                "Motivational quote: The journey is the destination. Every step counts, even the small ones. Trust your strength and stay kind to yourself. More in the next post.",
                true,
                "Ein allgemeines, zeitloses Motivationszitat ohne konkreten Anlass ist typisch generiert.",
                "A generic, timeless motivational quote without a concrete occasion is typically generated.",
                Difficulty.INTERMEDIATE
        );
        // r28 at index 27 is false and BEGINNER.
        TextRound r28 = new TextRound(
                "r28",
                "Als Kind habe ich Regenw\u00fcrmer gerettet, die nach dem Regen auf dem Weg lagen. Meine Mama fand das seltsam. Heute mache ich es immer noch, aber heimlich.",
                "As a child I rescued earthworms that lay on the path after the rain. My mom found that strange. Today I still do it, but secretly.",
                false,
                "Die spezifische, leicht peinliche Kindheitserinnerung ist sehr menschlich.",
                "The specific, slightly embarrassing childhood memory is very human.",
                Difficulty.BEGINNER
        );
        // r29 at index 28 is the third and last EXPERT round and is true.
        TextRound r29 = new TextRound(
                "r29",
                "An alle Teammitglieder: Die n\u00e4chste Produktfreigabe ist am Freitag. Bitte reicht eure Beitr\u00e4ge bis Mittwoch ein. Danke f\u00fcr die Zusammenarbeit. Euer Projektteam.",
                "To all team members: The next product release is on Friday. Please submit your contributions by Wednesday. Thanks for the collaboration. Your project team.",
                true,
                "Der formal h\u00f6fliche, unpers\u00f6nliche Teamstandardtext ist typisch generiert.",
                "The formally polite, impersonal team standard text is typically generated.",
                Difficulty.EXPERT
        );
        // r30 at index 29 is the last entry, and its id r30 is 29 plus 1. It is false and the
        // sixteenth BEGINNER round, so the totals are 16 BEGINNER, 11 INTERMEDIATE and 3 EXPERT.
        TextRound r30 = new TextRound(
                "r30",
                "Meine Grossmutter sagt immer: Wolken sind die Haare der Berge. Heute habe ich am Fenster gesessen und ihr einfach so eine Postkarte geschrieben. Manchmal reicht das.",
                "My grandmother always says: Clouds are the hair of the mountains. Today I sat by the window and simply wrote her a postcard. Sometimes that is enough.",
                false,
                "Eine Familienweisheit und ruhige pers\u00f6nliche Gesten wirken echt menschlich.",
                "A family saying and quiet personal gestures feel genuinely human.",
                Difficulty.BEGINNER
        );
        // The order of this array, not the ids, fixes each round's index in rounds. Moving an
        // entry breaks the id-to-index rule documented on the field, and leaving one out shortens
        // the list without any error.
        TextRound[] allRounds = {r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12,
                r13, r14, r15, r16, r17, r18, r19, r20, r21, r22, r23, r24, r25, r26, r27, r28, r29, r30};
        // rounds is final and assigned only here, so whatever ListUtils.listOf returns for this
        // 30-element array is the list every reader of the field sees.
        rounds = ListUtils.listOf(allRounds);
    }
}
