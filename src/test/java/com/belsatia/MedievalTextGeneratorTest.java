/*
 * Checks MedievalTextGenerator's language choice, that its templates fill every placeholder, and
 * the chapter headers whose era changes with the day number.
 */
package com.belsatia;

import static org.junit.jupiter.api.Assertions.*;

import com.belsatia.data.ChronicleEntry.EventType;
import com.belsatia.text.MedievalTextGenerator;

import org.junit.jupiter.api.Test;

class MedievalTextGeneratorTest {
    private static final String[] LANGUAGES = {"en", "nl", "de", "fr", "es", "pt", "zh", "ja", "ko", "ru"};

    @Test
    void eachLanguageHasItsOwnTextAndARegionSuffixIsDropped() {
        // The form without a language gives English, the same text an unsupported language such as
        // it_it falls back to.
        String english = MedievalTextGenerator.generate(EventType.WORLD_CREATED, "", null);
        // The region part of de_de is ignored, so German text is returned.
        String german = MedievalTextGenerator.generate(EventType.WORLD_CREATED, "", null, "de_de");
        assertTrue(german.startsWith("Am Anbeginn ward die Welt"), german);
        java.util.Set<String> texts = new java.util.HashSet<>();
        for (String lang : LANGUAGES) texts.add(MedievalTextGenerator.generate(EventType.WORLD_CREATED, "", null, lang));
        // Ten distinct creation texts show each language has its own.
        assertEquals(10, texts.size());
        assertEquals(english, MedievalTextGenerator.generate(EventType.WORLD_CREATED, "", null, "it_it"));
    }

    @Test
    void everyTemplateOfEveryLanguageTakesItsArguments() {
        for (String lang : LANGUAGES) {
            for (EventType type : EventType.values()) {
                // Thirty draws per type and language aim to reach each template variant; a
                // leftover percent sign means an unfilled placeholder.
                for (int i = 0; i < 30; i++) {
                    String text = MedievalTextGenerator.generate(type, "Steve", "Steve:Alex", lang);
                    assertFalse(text.contains("%"), lang + " " + type + ": " + text);
                }
            }
        }
        // The plain overworld arrow form is the same in French.
        assertEquals("Steve → minecraft:overworld",
            MedievalTextGenerator.generate(EventType.DIMENSION_ENTERED, "Steve", "minecraft:overworld", "fr"));
    }

    @Test
    void chapterHeadersChangeEraAtTheirEdges() {
        // Eras begin on days 10, 50, 100 and 500, each with its own symbol, so the days just
        // before and at each edge are checked.
        assertEquals("❖ The Dawn Era - Day 9 ❖", MedievalTextGenerator.getChapterHeader(9));
        assertEquals("✦ The Age of Settlement - Day 10 ✦", MedievalTextGenerator.getChapterHeader(10));
        assertEquals("✦ The Age of Settlement - Day 49 ✦", MedievalTextGenerator.getChapterHeader(49));
        assertEquals("★ The Age of Expansion - Day 50 ★", MedievalTextGenerator.getChapterHeader(50));
        assertEquals("✿ The Golden Age - Day 100 ✿", MedievalTextGenerator.getChapterHeader(100));
        assertEquals("✿ The Golden Age - Day 499 ✿", MedievalTextGenerator.getChapterHeader(499));
        assertEquals("❖ The Ancient Era - Day 500 ❖", MedievalTextGenerator.getChapterHeader(500));
    }
}
