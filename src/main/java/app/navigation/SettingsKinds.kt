package app.navigation

import J2.E_2
import Z.d0_2
import Z.i0_2
import audience.Audience
import callbacks.IntStateLambda
import cards.TopicCards
import common.StateLambda
import home.AudienceOption
import home.AudienceOptionContent
import p0.W_2
import p0.X_2
import p0.Z_2
import p0.g2_2
import p0.n2_2
import p0.o2_2
import p0.x0_2
import s0.U_2
import s0.Y_2
import settings.SettingsSingletons
import settings.TopicRowContent
import skills.SkillLists
import topics.Topic
import topics.TopicItem
import topics.Topics
import s0.A
import s0.O
import s0.P
import s0.m
import s0.X
import s0.l
import s0.g0
import s0.J
import s0.d0
import s0.k
import s0.T
import s0.p
import s0.f
import s0.h
import s0.g
import p0.c
import p0.d
import p0.f
import p0.h
import p0.i
import p0.l
import p0.m
import p0.n
import p0.s

// The settings kinds of ScreenContentLambda (topics 4 and 5, audience 7, skills 10), moved out of
// the merged lambda, which calls them.

/** Topic detail (kind 4): the topic's items, each revealed by a click, and the completion card once all are revealed. state is the topics.Topic, payload the revealed count. */
fun drawTopicItems(state: Any?, payload: Any?, obj1: Any?, obj2: Any?, obj3: Any?): Unit {
    val empty = s0.l_2.a
    val modifier = E0.l_2.a
    val paddingValues = obj1 as d0_2
    val composer = obj2 as s0.o_2
    val intValue = (obj3 as Number).toInt()
    val changed = if ((intValue and 6) == 0) intValue or (if (composer.f(paddingValues)) 4 else 2) else intValue
    // This branch tests the inverse of the sibling kinds: the body runs unless the
    // masked flags equal 18 and composer.A() is true. Both orders must keep that exact
    // pairing.
    if ((changed and 0x13) != 18 || !composer.A()) {
        val contentModifier = androidx.compose.foundation.layout.b_2.j(
            E_2.L(
                androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c, paddingValues),
                E_2.I(composer)
            ), 16f, 8f
        )
        val columnPolicy = Z.t_2.a(Z.j_2.c, E0.b_2.o, composer, 0)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnModifier = E0.a.c(contentModifier, composer)
        val nodeFactory = c1.j_2.b
        composer.X()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        s0.d_2.S(c1.j_2.f, columnPolicy, composer)
        s0.d_2.S(c1.j_2.e, columnLocals, composer)
        val setCompositeKey = c1.j_2.g
        if (composer.O || composer.J() != columnKey) {
            kotlinx.serialization.json.internal.a.l(columnKey, composer, columnKey, setCompositeKey)
        }
        s0.d_2.S(c1.j_2.d, columnModifier, composer)
        composer.T(-1788508810)
        val items = (state as Topic).items
        val iterator = items.iterator()
        var index = 0
        val revealedCount = payload as Y_2
        while (iterator.hasNext()) {
            val item = iterator.next()
            // number is 1-based for display (the first item shows 1), while index
            // stays 0-based for the gap test below.
            val number = index + 1
            // index can only be negative after wrapping past Int.MAX_VALUE items. Then
            // J2.m_2.i0() runs and a NullPointerException is thrown.
            if (index < 0) {
                J2.m_2.i0()
                throw NullPointerException()
            }
            val topicItem = item as TopicItem
            composer.T(-155194457)
            // Stored once per item position with no input compared. A different
            // revealedCount instance passed in later does not replace the stored
            // IntStateLambda.
            var onClickSlot = composer.J()
            if (onClickSlot == empty) {
                onClickSlot = IntStateLambda(revealedCount, 10)
                composer.d0(onClickSlot)
            }
            val onClick = onClickSlot as () -> Unit
            composer.p(false)
            TopicCards.TopicItemCard(topicItem, number, onClick,
                composer, 392)
            composer.T(-1788501322)
            if (index < J2.m_2.d0(items)) {
                Z.b_2.b(androidx.compose.foundation.layout.c_2.e(modifier, 12f), composer)
            }
            composer.p(false)
            index = number
        }
        composer.p(false)
        // With no items, any non-negative revealedCount.g() already meets items.size,
        // so the completion card shows straight away.
        composer.T(-1788497030)
        // Once every item has been revealed, show the completion card
        if (revealedCount.g() >= items.size) {
            val gap = 12f
            Z.b_2.b(androidx.compose.foundation.layout.c_2.e(modifier, gap), composer)
            val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val colorScheme = Z_2.a
            val colors = x0_2.k(
                (composer.k(colorScheme) as X_2).l,
                (composer.k(colorScheme) as X_2).m,
                composer, 0, 12
            )
            x0_2.c(fullWidth, g0.e_2.a(gap), colors, null, null, SettingsSingletons.completionContent,
                composer, 196614, 24)
        }
        composer.p(false)
        composer.p(true)
    } else {
        composer.O()
    }
    return
}

/** Topics list (kind 5): the intro card (state, a MutableState), title, subtitle and a row per topic that hands it to payload, the select callback. */
fun drawTopicList(state: Any?, payload: Any?, obj1: Any?, obj2: Any?, obj3: Any?): Unit {
    val empty = s0.l_2.a
    val modifier = E0.l_2.a
    val paddingValues = obj1 as d0_2
    val composer = obj2 as s0.o_2
    val intValue = (obj3 as Number).toInt()
    val changed = if ((intValue and 6) == 0) intValue or (if (composer.f(paddingValues)) 4 else 2) else intValue
    if ((changed and 0x13) == 18 && composer.A()) {
        composer.O()
    } else {
        val scrollModifier = E_2.L(
            androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c, paddingValues),
            E_2.I(composer)
        )
        val spacing = 16f
        val paddedModifier = androidx.compose.foundation.layout.b_2.j(scrollModifier, spacing, 8f)
        val columnPolicy = Z.t_2.a(Z.j_2.c, E0.b_2.o,
            composer, 0)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnModifier = E0.a.c(paddedModifier, composer)
        val nodeFactory = c1.j_2.b
        composer.X()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        s0.d_2.S(c1.j_2.f, columnPolicy, composer)
        s0.d_2.S(c1.j_2.e, columnLocals, composer)
        val setCompositeKey = c1.j_2.g
        if (composer.O || composer.J() != columnKey) {
            kotlinx.serialization.json.internal.a.l(columnKey, composer, columnKey, setCompositeKey)
        }
        s0.d_2.S(c1.j_2.d, columnModifier, composer)
        val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val colorScheme = Z_2.a
        val colors = x0_2.k(
            (composer.k(colorScheme) as X_2).c,
            (composer.k(colorScheme) as X_2).d,
            composer, 0, 12
        )
        val shape = g0.e_2.a(12f)
        composer.T(652189938)
        var introClickSlot = composer.J()
        // Stored once with no keys. If a different state instance is passed later, the
        // first StateLambda(3, ...) is still used.
        if (introClickSlot == empty) {
            introClickSlot = StateLambda(3, state as U_2)
            composer.d0(introClickSlot)
        }
        val onIntroClick = introClickSlot as () -> Unit
        composer.p(false)
        x0_2.d(onIntroClick, fullWidth, false, shape, colors,
            null, SettingsSingletons.introCardContent, composer, 100663350, 228)
        Z.b_2.b(androidx.compose.foundation.layout.c_2.e(modifier, spacing), composer)
        val title = U0.c_2.V(2131427444, composer)
        val typography = o2_2.a
        val titleStyle = (composer.k(typography) as n2_2).f
        val bold = q1.k_2.j
        g2_2.b(title, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0L, 0L, bold,
            0L, null, 0L, 0, false,
            0, 0, titleStyle, composer, 196656, 0, 65500)
        val subtitle = U0.c_2.V(2131427445, composer)
        val bodyStyle = (composer.k(typography) as n2_2).l
        g2_2.b(subtitle, null, (composer.k(colorScheme) as X_2).s, 0L, null, 0L, null,
            0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530)
        kotlinx.serialization.json.internal.a.m(modifier, spacing, composer, composer, 652257061)
        val iterator = Topics.all.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val element = iterator.next()
            val next = index + 1
            // Same wrap guard as the item loop: a negative index throws a
            // NullPointerException after J2.m_2.i0().
            if (index < 0) {
                J2.m_2.i0()
                throw NullPointerException()
            }
            val topic = element as Topic
            composer.T(879319407)
            val onSelect = payload as (Any?) -> Unit
            // Rebuilt when either the select callback or the topic changes. Each topic
            // row keeps its own slot within its group.
            val selectChanged = composer.f(onSelect) or composer.h(topic)
            var onClickSlot = composer.J()
            if (selectChanged || onClickSlot == empty) {
                onClickSlot = DispatchThunk(9, onSelect, topic)
                composer.d0(onClickSlot)
            }
            val onTopicClick = onClickSlot as () -> Unit
            composer.p(false)
            // TopicRowContent receives the 0-based index, unlike the 1-based number
            // used for topic items.
            x0_2.d(onTopicClick, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                false, g0.e_2.a(spacing), null, x0_2.l(62, 1),
                A0.h_2.b(672715972, TopicRowContent(topic, index, 0), composer),
                composer, 100663344, 212)
            composer.T(652306461)
            if (index < J2.m_2.d0(Topics.all)) {
                Z.b_2.b(androidx.compose.foundation.layout.c_2.e(modifier, 10f), composer)
            }
            composer.p(false)
            index = next
        }
        composer.p(false)
        Z.b_2.b(androidx.compose.foundation.layout.c_2.e(modifier, 24f), composer)
        val hintStyle = (composer.k(o2_2.a) as n2_2).l
        g2_2.b("Tipp: App-Daten l\u00f6schen \u2192 Einstellungen \u2192 Apps \u2192 Lern-App \u2192 Speicher l\u00f6schen",
            null, (composer.k(Z_2.a) as X_2).s,
            0L, null, 0L, null, 0L, 0, false,
            0, 0, hintStyle, composer, 6, 0, 65530
        )
        composer.p(true)
    }
    return
}

/** Audience choice (kind 7): one chip per audience, the one equal to state selected; a click hands the option's audience to payload. */
fun drawAudienceChoice(state: Any?, payload: Any?, obj1: Any?, obj2: Any?, obj3: Any?): Unit {
    val empty = s0.l_2.a
    val modifier = E0.l_2.a
    val scope = obj1 as Z.w_2
    val composer = obj2 as s0.o_2
    val intValue = (obj3 as Number).toInt()
    if ((intValue and 0x11) == 16 && composer.A()) {
        composer.O()
    } else {
        val paddedModifier = androidx.compose.foundation.layout.b_2.i(modifier, 16f)
        val columnPolicy = Z.t_2.a(Z.j_2.c, E0.b_2.o, composer, 0)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnModifier = E0.a.c(paddedModifier, composer)
        val nodeFactory = c1.j_2.b
        composer.X()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        val setMeasurePolicy = c1.j_2.f
        s0.d_2.S(setMeasurePolicy, columnPolicy, composer)
        val setLocals = c1.j_2.e
        s0.d_2.S(setLocals, columnLocals, composer)
        val setCompositeKey = c1.j_2.g
        if (composer.O || composer.J() != columnKey) {
            kotlinx.serialization.json.internal.a.l(columnKey, composer, columnKey, setCompositeKey)
        }
        val setModifier = c1.j_2.d
        s0.d_2.S(setModifier, columnModifier, composer)
        val s = U0.c_2.V(2131427333, composer)
        val titleStyle = (composer.k(o2_2.a) as n2_2).h
        g2_2.b(s, null, 0L, 0L, q1.k_2.i, 0L,
            null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502
        )
        val gap = 8f
        Z.b_2.b(androidx.compose.foundation.layout.c_2.e(modifier, gap), composer)
        val rowPolicy = i0_2.b(Z.j_2.g(gap), E0.b_2.m, composer, 6)
        val rowKey = composer.P
        val rowLocals = composer.m()
        val rowModifier = E0.a.c(modifier, composer)
        composer.X()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        s0.d_2.S(setMeasurePolicy, rowPolicy, composer)
        s0.d_2.S(setLocals, rowLocals, composer)
        if (composer.O || composer.J() != rowKey) {
            kotlinx.serialization.json.internal.a.l(rowKey, composer, rowKey, setCompositeKey)
        }
        s0.d_2.S(setModifier, rowModifier, composer)
        val list = J2.m_2.e0(
            *arrayOf(
                AudienceOption(Audience.STANDARD, 2131427332, "👥"),
                AudienceOption(Audience.KIDS, 2131427330, "👶"),
                AudienceOption(Audience.SENIORS, 2131427331, "👴")
            )
        )
        composer.T(-1654490036)
        // The list always has exactly three options, in the order standard, kids,
        // seniors.
        for (option in list as List<AudienceOption>) {
            val optionAudience = option.audience
            // Exactly the option equal to the current audience is selected. If state
            // matches none of the three options, none is selected.
            val selected = (state as Audience) == optionAudience
            composer.T(-1654485409)
            val onSelect = payload as (Any?) -> Unit
            // The option is compared with composer.f and not by identity. The list is
            // rebuilt on every pass, so fresh but equal options keep the stored thunk.
            val anyChanged = composer.f(onSelect) or composer.f(option)
            var onClickSlot = composer.J()
            if (anyChanged || onClickSlot == empty) {
                onClickSlot = DispatchThunk(13, onSelect, option)
                composer.d0(onClickSlot)
            }
            val onClick = onClickSlot as () -> Unit
            composer.p(false)
            W_2.c(selected, onClick, A0.h_2.b(1636140975, AudienceOptionContent(option, 0), composer),
                null, false, A0.h_2.b(-519232564, AudienceOptionContent(option, 1), composer),
                null, null, null, null, composer, 196992, 4056)
        }
        // This closes the option loop group. The two composer.p(true) calls that
        // follow close the row and then the column, in that order.
        composer.p(false)
        composer.p(true)
        composer.p(true)
    }
    return
}

/** Skills (kind 10): the skills list of payload (SkillLists), in English when state is "en". */
fun drawSkillList(state: Any?, payload: Any?, obj1: Any?, obj2: Any?, obj3: Any?): Unit {
    val empty = s0.l_2.a
    val modifier = E0.l_2.a
    val scope = obj1 as Z.w_2
    val composer = obj2 as s0.o_2
    val intValue = (obj3 as Number).toInt()
    if ((intValue and 0x11) == 16 && composer.A()) {
        composer.O()
    } else {
        val paddedModifier = androidx.compose.foundation.layout.b_2.i(modifier, 12f)
        val columnPolicy = Z.t_2.a(Z.j_2.c, E0.b_2.o,
            composer, 0)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnModifier = E0.a.c(paddedModifier, composer)
        val nodeFactory = c1.j_2.b
        composer.X()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        s0.d_2.S(c1.j_2.f, columnPolicy, composer)
        s0.d_2.S(c1.j_2.e, columnLocals, composer)
        val setCompositeKey = c1.j_2.g
        if (composer.O || composer.J() != columnKey) {
            kotlinx.serialization.json.internal.a.l(columnKey, composer, columnKey, setCompositeKey)
        }
        s0.d_2.S(c1.j_2.d, columnModifier, composer)
        val s = U0.c_2.V(2131427470, composer)
        val titleStyle = (composer.k(o2_2.a) as n2_2).n
        g2_2.b(s, null, 0L, 0L, q1.k_2.j,
            0L, null, 0L, 0, false,
            0, 0, titleStyle, composer, 196608, 0, 65502
        )
        kotlinx.serialization.json.internal.a.m(modifier, 6f, composer, composer, -201312996)
        val skills = payload as SkillLists
        // Both lists are built on every pass, even though only one is shown.
        val defaultItems = skills.defaultItems()
        val englishItems = skills.englishItems()
        // Only the exact string "en" selects the English list; any other value,
        // including a blank one, gets the default list.
        for (item in (if ((state as String) == "en") englishItems else defaultItems)) {
            val s1 = item as String
            // Each entry is drawn as its own text line with a fixed prefix.
            val line = Helpers.concat("\u2022 ", s1)
            val bodyStyle = (composer.k(o2_2.a) as n2_2).l
            g2_2.b(line, null, (composer.k(Z_2.a) as X_2).i, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                bodyStyle, composer, 0, 0, 65530)
        }
        composer.p(false)
        composer.p(true)
    }
    return
}
