/*
 * Turns game events into short, chronicle-style sentences in one of several languages, plus
 * chapter headers and decorative separators for laying out a chronicle. A static initializer fills
 * a nested map: language code, then template key, then an array of String.format templates. Each
 * call to generate picks a language map, maps the event type to a template key, and draws one
 * template at random through pickFromLang. It then fills the template's %s slots with the player
 * name and event data. All methods are static. The shared map is filled once when the class loads
 * and is only read afterwards.
 */
package com.belsatia.text;

import com.belsatia.data.ChronicleEntry;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Generates medieval-fantasy-style chronicle entries from in-game events.
 * Templates are localized and picked randomly for variety.
 */
public class MedievalTextGenerator {

    /**
     * One unseeded generator is shared by every template and separator pick, so output varies from
     * run to run and can't be reproduced. java.util.Random is safe to call from several threads,
     * though concurrent calls contend on its seed.
     */
    private static final Random RANDOM = new Random();

    // ──────────────────────────────────────────────────────────────────────────
    // TEMPLATES - organized by EventType and language
    // ──────────────────────────────────────────────────────────────────────────

    private static final Map<String, Map<String, String[]>> TEMPLATES = new HashMap<>();

    static {
        // ─── ENGLISH ─────────────────────────────────────────────────────────
        Map<String, String[]> en = new HashMap<>();

        // Keys are plain strings that generate uses to name events, mostly matching
        // ChronicleEntry.EventType constant names. This template has no %s slot; generate formats
        // nothing into it, and with a single entry the text never varies.
        en.put("WORLD_CREATED", new String[]{
            "In the beginning, the world was forged from void and chaos. Let this chronicle bear witness to all that shall unfold within these lands!"
        });

        // The single %s receives the player name. A null name is printed by String.format as the
        // text "null".
        en.put("PLAYER_FIRST_JOIN", new String[]{
            "On this most auspicious day, a new soul by the name of %s did arrive upon our shores, seeking fortune and glory in these untamed lands.",
            "Let it be known that the wanderer %s hath crossed the threshold into our realm, their destiny yet unwritten upon the scrolls of fate.",
            "A stranger appeared at the gates! %s, a traveler from distant lands, hath set foot upon our soil for the first time.",
            "Hear ye! The chronicles record the arrival of %s, a bold adventurer whose tale begins this very day.",
            "From beyond the mists, %s emerged into our realm. Whether hero or villain, only time shall reveal their true nature."
        });

        // Templates take two %s slots in fixed order: the player name, then the death cause. A
        // null cause becomes an empty string, so the first template then ends in a trailing space,
        // e.g. "Alas! The brave X hath fallen in battle. ". Any new template must keep exactly two
        // slots. A third %s would throw MissingFormatArgumentException, because generate passes
        // only two arguments.
        en.put("PLAYER_DEATH", new String[]{
            "Alas! The brave %s hath fallen in battle. %s",
            "A dark chapter unfolds: %s met their untimely demise. %s May they rise again with renewed vigor!",
            "The chronicles record with heavy quill: %s hath perished. %s Their legend, however, endures.",
            "Woe betide! %s was struck down most grievously. %s Yet death is but a temporary inconvenience in these magical lands."
        });

        // Slot order is player first, slain boss second. When extraData is null, generate
        // substitutes "a great beast" for the second slot, in English, whatever the language.
        en.put("BOSS_KILLED", new String[]{
            "TRIUMPH! The mighty %s hath slain the fearsome %s! Songs shall be sung of this glorious victory for ages to come!",
            "Let trumpets sound across the land! %s, champion of our realm, hath vanquished the terrible %s in epic combat!",
            "A legendary deed! %s stood against the dread %s and emerged VICTORIOUS! The realm rejoices!",
            "By steel and courage, %s conquered the almighty %s! This triumph shall be remembered for a thousand generations!"
        });

        // No event type has this name. generate reaches this key only from DIMENSION_ENTERED, when
        // the dimension text contains "nether".
        en.put("DIMENSION_NETHER", new String[]{
            "%s hath descended into the fiery depths of the Nether! May the flames spare their mortal flesh.",
            "With courage beyond measure, %s stepped through the obsidian portal into the hellish Nether realm.",
            "The chronicles note with awe: %s ventured into the burning underworld. Few return unchanged."
        });

        // Reached from DIMENSION_ENTERED when the dimension text contains "end" but not "nether".
        // That check is a plain substring test, so any id containing those three letters lands
        // here.
        en.put("DIMENSION_END", new String[]{
            "%s hath journeyed to the End — that void beyond all voids! The stars themselves hold their breath.",
            "An expedition of legendary proportions: %s entered the mysterious End dimension!",
            "%s vanished into the End, that strange and alien realm. What wonders and terrors await?"
        });

        // Slots are player, then the animal. A null animal becomes "creature", so "%s hath
        // befriended a noble %s" yields "... a noble creature ...".
        en.put("ANIMAL_TAMED", new String[]{
            "%s hath befriended a noble %s, forging a bond of loyalty that shall endure through many adventures!",
            "A heartwarming tale: %s won the trust of a wild %s, adding a faithful companion to their household.",
            "The gentle hand of %s tamed a %s this day. Even the wildest creatures recognize a kind soul!"
        });

        // The second slot carries the advancement text verbatim. A null value prints "???"
        // instead.
        en.put("ADVANCEMENT_EARNED", new String[]{
            "%s hath achieved a great milestone: %s! Let this be forever etched in our chronicles!",
            "Rejoice! %s earned the distinction of '%s' — proof of their growing mastery over this world.",
            "A worthy achievement by %s: '%s'! The scrolls of knowledge grow ever richer."
        });

        // Only the player name is passed. A template that added a second %s would throw at format
        // time, while extra arguments passed to a one-slot template are silently ignored.
        en.put("RAID_STARTED", new String[]{
            "ALARM! Raiders approach! %s and the defenders rally to protect hearth and home!",
            "To arms! A raid descends upon the settlement! %s stands ready against the horde!"
        });

        // Same single-slot contract as RAID_STARTED: just the player name.
        en.put("RAID_WON", new String[]{
            "VICTORY! The raiders have been repelled! %s saved our settlement from destruction!",
            "The raid is over! Through courage and steel, %s drove back the invading forces."
        });

        // The first slot is the winner and the second the loser. Both come from splitting
        // extraData at its first colon, not from playerName.
        en.put("PLAYER_KILLED_PLAYER", new String[]{
            "In a clash of champions, %s bested %s in mortal combat! The victor stands tall!",
            "Steel met steel as %s triumphed over %s! A duel whispered about in taverns for years!"
        });

        // Slots are player, then structure name. A null structure name becomes the English word
        // "structure".
        en.put("STRUCTURE_FOUND", new String[]{
            "%s discovered an ancient %s! What secrets lie within its weathered walls?",
            "An explorer's dream! %s stumbled upon a %s, a relic of civilizations long forgotten."
        });

        // Unlike the others, the single slot here is the event text from extraData, not a player
        // name. A null value is shown as "...".
        en.put("COLONY_EVENT", new String[]{
            "A momentous occasion in the colony: %s! The settlement grows ever stronger.",
            "Let it be written in the annals: %s. Progress marches ever forward!"
        });

        // The "en" map is the fallback for both unknown language codes and keys missing elsewhere.
        // It must stay registered: without it getOrDefault would return null for unknown
        // languages, and pickFromLang's English lookup would fail with a NullPointerException.
        TEMPLATES.put("en", en);

        // ─── DUTCH (NL) ───────────────────────────────────────────────────────
        Map<String, String[]> nl = new HashMap<>();

        // Each later language repeats the English key set. A language may carry fewer variants per
        // key, and a key missing from it falls back to English in pickFromLang.
        nl.put("WORLD_CREATED", new String[]{
            "In den beginne werd de wereld gesmeed uit leegte en chaos. Moge deze kroniek getuige zijn van al hetgeen zal geschieden in deze landen!"
        });

        // Placeholder count and order must match the English entry for the same key, since
        // generate passes arguments without knowing the language.
        nl.put("PLAYER_FIRST_JOIN", new String[]{
            "Op dezen heuglicken dach is een nieuwe ziel genaamd %s aangekomen aan onze kusten, op zoek naar fortuin ende glorie!",
            "Hoort! De kroniek vermeldt de komst van %s, een stoutmoedige avonturier wiens verhaal heden aanvangt!",
            "Een vreemdeling verscheen aan de poorten! %s, een reiziger uit verre landen, heeft voor het eerst voet gezet op onze grond.",
            "Uit de nevelen trad %s onze wereld binnen. Of held of schurk, slechts de tijd zal het openbaren.",
            "Bij koninklijk besluit zij genoteerd: %s heeft zich heden gevoegd bij de bewoners onzer wereld!"
        });

        // Two slots again, player then cause. The cause text itself arrives from the caller
        // untranslated.
        nl.put("PLAYER_DEATH", new String[]{
            "Wee! De dappere %s is gevallen in den strijd. %s",
            "Een duister hoofdstuk ontvouwt zich: %s heeft het tijdelijke voor het eeuwige verwisseld. %s Moge de wederopstanding spoedig komen!",
            "Met zware pen schrijft de kroniekschrijver: %s is omgekomen. %s Doch de legende duurt voort.",
            "Ach en wee! %s werd op gruwelijke wijze neergeslagen. %s Maar de dood is slechts tijdelijk in deze betoverde landen."
        });

        nl.put("BOSS_KILLED", new String[]{
            "TRIOMF! De machtige %s heeft het gevreesde %s verslagen! Liederen zullen worden gezongen over deze glorierijke overwinning!",
            "Laat de trompetten schallen! %s, kampioen van ons rijk, heeft het verschrikkelijke %s overwonnen in episch gevecht!",
            "Een legendarische daad! %s trotseerde het geduchte %s en kwam ZEGEVIEREND uit de strijd!",
            "Door staal en moed heeft %s het almachtige %s verslagen! Dit zal duizend geslachten worden herinnerd!"
        });

        nl.put("DIMENSION_NETHER", new String[]{
            "%s is afgedaald naar de vurige diepten van de Nether! Mogen de vlammen het sterfelijke vlees besparen.",
            "Met moed die alle grenzen overschrijdt, stapte %s door het obsidianen portaal naar het helse Netherrijk.",
            "De kroniek noteert met ontzag: %s waagde zich in de brandende onderwereld. Weinigen keren onveranderd terug."
        });

        nl.put("DIMENSION_END", new String[]{
            "%s is gereisd naar het Einde — die leegte voorbij alle leegten! De sterren zelf houden de adem in.",
            "Een expeditie van legendarische proporties: %s betrad de mysterieuze End dimensie!",
            "%s verdween in het End, dat vreemde en buitenaardse rijk. Welke wonderen en verschrikkingen wachten daar?"
        });

        nl.put("ANIMAL_TAMED", new String[]{
            "%s heeft een edel %s tot vriend gemaakt, een band van trouw gesmeed die menige avonturen zal doorstaan!",
            "Een hartverwarmend verhaal: %s won het vertrouwen van een wild %s, een trouwe metgezel erbij!",
            "De zachte hand van %s heeft heden een %s getemd. Zelfs de wildste schepselen herkennen een goede ziel!"
        });

        nl.put("ADVANCEMENT_EARNED", new String[]{
            "%s heeft een grote mijlpaal bereikt: %s! Laat dit voor eeuwig in onze kroniek gegrift staan!",
            "Verheugt u! %s verwierf de onderscheiding '%s' — bewijs van groeiende meesterschap!",
            "Een waardige prestatie van %s: '%s'! De schriftrollen der kennis worden steeds rijker."
        });

        nl.put("RAID_STARTED", new String[]{
            "ALARM! Plunderaars naderen! %s en de verdedigers maken zich op om huis en haard te beschermen!",
            "Te wapen! Een overval daalt neer op de nederzetting! %s staat gereed tegen de horde!"
        });

        nl.put("RAID_WON", new String[]{
            "OVERWINNING! De plunderaars zijn teruggeslagen! %s heeft onze nederzetting gered!",
            "De overval is voorbij! Door moed en staal dreef %s de invallers terug. Vrede keert weder."
        });

        nl.put("PLAYER_KILLED_PLAYER", new String[]{
            "In een botsing der kampioenen versloeg %s de %s in dodelijk gevecht! De overwinnaar staat fier!",
            "Staal ontmoette staal toen %s zegevierde over %s! Een duel dat in de herbergen zal worden naverteld!"
        });

        nl.put("STRUCTURE_FOUND", new String[]{
            "%s ontdekte een oud %s! Welke geheimen verbergen zich achter die verweerde muren?",
            "Een ontdekkingsreiziger's droom! %s stuitte op een %s, een overblijfsel van lang vergeten beschavingen."
        });

        nl.put("COLONY_EVENT", new String[]{
            "Een gewichtige gebeurtenis in de kolonie: %s! De nederzetting groeit gestaag.",
            "Het zij geschreven in de annalen: %s. De vooruitgang marcheert onverstoorbaar voort!"
        });

        // Registered under a lowercase two-letter code. Lookup is a case-sensitive HashMap get, so
        // "NL" or "nl-BE" would not find this map and would fall back to English.
        TEMPLATES.put("nl", nl);

        // ─── GERMAN (DE) ───────────────────────────────────────────────────────
        Map<String, String[]> de = new HashMap<>();

        // German keeps the full key set, but several keys below have one or two variants, so
        // repeated events show less variety.
        de.put("WORLD_CREATED", new String[]{
            "Am Anbeginn ward die Welt geschmiedet aus Leere und Chaos. Möge diese Chronik Zeugnis ablegen über alles, was in diesen Landen geschehen wird!"
        });

        de.put("PLAYER_FIRST_JOIN", new String[]{
            "An diesem glückhaften Tage kam eine neue Seele namens %s an unsere Gestade, auf der Suche nach Ruhm und Ehre!",
            "Höret! Die Chronik vermerket die Ankunft von %s, einem kühnen Abenteurer, dessen Geschichte heute beginnet!",
            "Ein Fremder erschien am Tore! %s, ein Wanderer aus fernen Landen, hat zum ersten Male unseren Boden betreten.",
            "Aus den Nebeln trat %s in unser Reich. Ob Held oder Schurke, nur die Zeit wird es offenbaren.",
            "Per königlichem Erlass sei festgehalten: %s hat sich heute den Bewohnern unserer Welt angeschlossen!"
        });

        de.put("PLAYER_DEATH", new String[]{
            "Wehe! Der tapfere %s ist im Kampfe gefallen. %s",
            "Ein düsteres Kapitel entfaltet sich: %s fand ein jähes Ende. %s Möge die Auferstehung bald kommen!",
            "Mit schwerer Feder schreibt der Chronist: %s ist umgekommen. %s Doch die Legende überdauert.",
            "Ach und Weh! %s ward auf grässliche Weise niedergestreckt. %s Doch der Tod ist nur vorübergehend in diesen verzauberten Landen."
        });

        de.put("BOSS_KILLED", new String[]{
            "TRIUMPH! Der mächtige %s hat das gefürchtete %s erschlagen! Lieder werden gesungen über diesen glorreichenSieg!",
            "Lasset die Trompeten erklingen! %s, Champion unseres Reiches, hat das schreckliche %s im Kampfe besiegt!",
            "Eine legendäre Tat! %s trotzte dem gefürchteten %s und ging SIEGREICH hervor!",
            "Durch Stahl und Mut hat %s das allmächtige %s bezwungen! Dies wird tausend Generationen in Erinnerung bleiben!"
        });

        de.put("DIMENSION_NETHER", new String[]{
            "%s ist hinabgestiegen in die feurigen Tiefen des Nether! Mögen die Flammen das sterbliche Fleisch verschonen.",
            "Mit Mut ohnegleichen schritt %s durch das Obsidianportal in das höllische Netherreich."
        });

        // With two variants, each pick has an even chance; nextInt(2) returns 0 or 1.
        de.put("DIMENSION_END", new String[]{
            "%s ist zum Ende gereist — jene Leere jenseits aller Leere! Die Sterne selbst halten den Atem an.",
            "Eine Expedition legendären Ausmaßes: %s betrat die mysteriöse End-Dimension!"
        });

        de.put("ANIMAL_TAMED", new String[]{
            "%s hat ein edles %s zum Freunde gewonnen, ein Band der Treue geschmiedet für viele Abenteuer!",
            "Eine herzzerwärmende Geschichte: %s gewann das Vertrauen eines wilden %s!"
        });

        de.put("ADVANCEMENT_EARNED", new String[]{
            "%s hat einen großen Meilenstein erreicht: %s! Möge dies für ewig in unserer Chronik stehen!",
            "Freuet euch! %s erwarb die Auszeichnung '%s' — Beweis wachsender Meisterschaft!"
        });

        // A single-element array always yields this same sentence, since nextInt(1) is always 0.
        de.put("RAID_STARTED", new String[]{
            "ALARM! Plünderer nahen! %s und die Verteidiger machen sich bereit!"
        });

        de.put("RAID_WON", new String[]{
            "SIEG! Die Plünderer wurden zurückgeschlagen! %s hat unsere Siedlung gerettet!"
        });

        de.put("PLAYER_KILLED_PLAYER", new String[]{
            "Im Zusammenprall der Streiter besiegte %s den %s im tödlichen Zweikampf!"
        });

        de.put("STRUCTURE_FOUND", new String[]{
            "%s entdeckte ein altes %s! Welche Geheimnisse bergen sich hinter den verwitterten Mauern?"
        });

        de.put("COLONY_EVENT", new String[]{
            "Ein bedeutsames Ereignis in der Kolonie: %s! Die Siedlung wächst beständig."
        });

        // Language codes reach this map only after generate strips any "_region" suffix, so
        // "de_AT" also lands here.
        TEMPLATES.put("de", de);

        // ─── FRENCH (FR) ───────────────────────────────────────────────────────
        Map<String, String[]> fr = new HashMap<>();

        // French follows the same keys and slot order. The spaces before "!" and "?" are part of
        // the template text and are emitted as written.
        fr.put("WORLD_CREATED", new String[]{
            "Au commencement, le monde fut forgé du néant et du chaos. Que cette chronique témoigne de tout ce qui adviendra en ces terres !"
        });

        fr.put("PLAYER_FIRST_JOIN", new String[]{
            "En ce jour faste, une nouvelle âme répondant au nom de %s est arrivée sur nos rivages, en quête de fortune et de gloire !",
            "Oyez ! Les chroniques rapportent l'arrivée de %s, un audacieux aventurier dont le récit commence en ce jour !",
            "Un étranger parut aux portes ! %s, voyageur de contrées lointaines, a foulé notre sol pour la première fois.",
            "Des brumes émergea %s en notre royaume. Héros ou vilain, seul le temps le révèlera.",
            "Par décret royal, qu'il soit noté : %s a rejoint les rangs des habitants de notre monde !"
        });

        // Two slots, player then cause, as in every PLAYER_DEATH template.
        fr.put("PLAYER_DEATH", new String[]{
            "Hélas ! Le brave %s est tombé au combat. %s",
            "Un sombre chapitre se déroule : %s a trouvé une fin prématurée. %s Puisse la résurrection venir promptement !",
            "D'une plume lourde, le chroniqueur écrit : %s a péri. %s Mais la légende perdure.",
            "Malheur ! %s fut frappé de manière affreuse. %s Mais la mort n'est que passagère en ces terres enchantées."
        });

        fr.put("BOSS_KILLED", new String[]{
            "TRIOMPHE ! Le puissant %s a terrassé le redoutable %s ! Des chants seront entonnés pour cette victoire glorieuse !",
            "Que les trompettes sonnent ! %s, champion de notre royaume, a vaincu le terrible %s en combat épique !",
            "Un acte légendaire ! %s a affronté le redouté %s et en est sorti VICTORIEUX !",
            "Par l'épée et le courage, %s a conquis le tout-puissant %s !"
        });

        fr.put("DIMENSION_NETHER", new String[]{
            "%s est descendu dans les profondeurs ardentes du Nether ! Que les flammes épargnent sa chair mortelle.",
            "Avec un courage sans bornes, %s a franchi le portail d'obsidienne vers l'infernal royaume du Nether."
        });

        fr.put("DIMENSION_END", new String[]{
            "%s a voyagé vers l'End — ce vide au-delà de tous les vides ! Les étoiles elles-mêmes retiennent leur souffle.",
            "Une expédition de proportions légendaires : %s a pénétré la mystérieuse dimension de l'End !"
        });

        fr.put("ANIMAL_TAMED", new String[]{
            "%s s'est lié d'amitié avec un noble %s, forgeant un lien de loyauté qui durera maintes aventures !",
            "Un récit touchant : %s a gagné la confiance d'un %s sauvage !"
        });

        fr.put("ADVANCEMENT_EARNED", new String[]{
            "%s a atteint un grand jalon : %s ! Que ceci soit gravé à jamais dans nos chroniques !",
            "Réjouissez-vous ! %s a obtenu la distinction '%s' !"
        });

        fr.put("RAID_STARTED", new String[]{
            "ALARME ! Des pillards approchent ! %s et les défenseurs se préparent à protéger foyer et patrie !"
        });

        fr.put("RAID_WON", new String[]{
            "VICTOIRE ! Les pillards ont été repoussés ! %s a sauvé notre colonie !"
        });

        fr.put("PLAYER_KILLED_PLAYER", new String[]{
            "Dans un choc des champions, %s a vaincu %s en combat mortel !"
        });

        fr.put("STRUCTURE_FOUND", new String[]{
            "%s a découvert un ancien %s ! Quels secrets se cachent derrière ces murs usés ?"
        });

        fr.put("COLONY_EVENT", new String[]{
            "Un événement majeur dans la colonie : %s ! La cité prospère de jour en jour."
        });

        // Registered as "fr". "fr_CA" resolves here through the suffix stripping in generate.
        TEMPLATES.put("fr", fr);

        // ─── SPANISH (ES) ──────────────────────────────────────────────────────
        Map<String, String[]> es = new HashMap<>();

        // Spanish templates embed inverted punctuation around the slots. String.format leaves
        // every character other than %s untouched.
        es.put("WORLD_CREATED", new String[]{
            "En el principio, el mundo fue forjado del vacío y el caos. ¡Que esta crónica sea testigo de todo cuanto acontezca en estas tierras!"
        });

        es.put("PLAYER_FIRST_JOIN", new String[]{
            "¡En este día venturoso, una nueva alma llamada %s ha llegado a nuestras costas, en busca de fortuna y gloria!",
            "¡Oíd! Las crónicas registran la llegada de %s, un audaz aventurero cuya historia comienza hoy!",
            "¡Un forastero apareció ante las puertas! %s, viajero de tierras lejanas, ha pisado nuestro suelo por vez primera.",
            "De entre las brumas surgió %s en nuestro reino. Si héroe o villano, solo el tiempo lo dirá.",
            "¡Por decreto real, quédese asentado: %s se ha unido a los moradores de nuestro mundo!"
        });

        // Three variants here, against four in English. The number of variants never affects how
        // generate fills the slots.
        es.put("PLAYER_DEATH", new String[]{
            "¡Ay! El valiente %s ha caído en batalla. %s",
            "Un capítulo oscuro se despliega: %s encontró un final prematuro. %s ¡Que la resurrección no tarde!",
            "Con pluma pesarosa escribe el cronista: %s ha perecido. %s Mas la leyenda perdura."
        });

        es.put("BOSS_KILLED", new String[]{
            "¡TRIUNFO! ¡El poderoso %s ha dado muerte al temible %s! ¡Canciones se entonarán sobre esta gloriosa victoria!",
            "¡Que suenen las trompetas! %s, campeón de nuestro reino, ha vencido al terrible %s en épico combate!",
            "¡Una gesta legendaria! %s se enfrentó al temido %s y ¡salió VICTORIOSO!"
        });

        es.put("DIMENSION_NETHER", new String[]{
            "¡%s ha descendido a las ardientes profundidades del Nether! Que las llamas perdonen su carne mortal.",
            "Con valor sin igual, %s cruzó el portal de obsidiana hacia el infernal reino del Nether."
        });

        es.put("DIMENSION_END", new String[]{
            "¡%s ha viajado al End — ese vacío más allá de todos los vacíos! Las estrellas mismas contienen el aliento.",
            "¡Una expedición de proporciones legendarias: %s penetró en la misteriosa dimensión del End!"
        });

        es.put("ANIMAL_TAMED", new String[]{
            "¡%s ha trabado amistad con un noble %s, forjando un vínculo de lealtad duradero!",
            "Un relato enternecedor: ¡%s ganó la confianza de un %s salvaje!"
        });

        es.put("ADVANCEMENT_EARNED", new String[]{
            "¡%s ha alcanzado un gran hito: %s! ¡Que esto quede grabado para siempre en nuestras crónicas!",
            "¡Regocijaos! %s obtuvo la distinción '%s'."
        });

        es.put("RAID_STARTED", new String[]{
            "¡ALARMA! ¡Se acercan saqueadores! ¡%s y los defensores se preparan!"
        });

        es.put("RAID_WON", new String[]{
            "¡VICTORIA! ¡Los saqueadores han sido repelidos! ¡%s ha salvado nuestra colonia!"
        });

        es.put("PLAYER_KILLED_PLAYER", new String[]{
            "¡En choque de campeones, %s venció a %s en combate mortal!"
        });

        es.put("STRUCTURE_FOUND", new String[]{
            "¡%s descubrió un antiguo %s! ¿Qué secretos guardan sus muros?"
        });

        es.put("COLONY_EVENT", new String[]{
            "Un acontecimiento trascendental en la colonia: ¡%s! La villa crece sin cesar."
        });

        // Registered as "es".
        TEMPLATES.put("es", es);

        // ─── PORTUGUESE (PT) ───────────────────────────────────────────────────
        Map<String, String[]> pt = new HashMap<>();

        // Portuguese carries the smallest variant counts; most keys below have a single template.
        pt.put("WORLD_CREATED", new String[]{
            "No princípio, o mundo foi forjado do vazio e do caos. Que esta crônica testemunhe tudo o que há de acontecer nestas terras!"
        });

        pt.put("PLAYER_FIRST_JOIN", new String[]{
            "Neste dia auspicioso, uma nova alma chamada %s chegou às nossas costas, em busca de fortuna e glória!",
            "Ouvi! As crônicas registram a chegada de %s, um destemido aventureiro cuja história começa hoje!",
            "Um forasteiro apareceu nos portões! %s, viajante de terras distantes, pisou nosso solo pela primeira vez.",
            "Das brumas emergiu %s em nosso reino. Se herói ou vilão, apenas o tempo dirá."
        });

        pt.put("PLAYER_DEATH", new String[]{
            "Ai de nós! O bravo %s tombou em batalha. %s",
            "Um capítulo sombrio se desenrola: %s encontrou um fim prematuro. %s Que a ressurreição venha depressa!"
        });

        pt.put("BOSS_KILLED", new String[]{
            "TRIUNFO! O poderoso %s abateu o temido %s! Canções serão cantadas sobre esta gloriosa vitória!",
            "Que soem as trombetas! %s, campeão do nosso reino, venceu o terrível %s em combate épico!"
        });

        // Single variant, so every Nether entry in Portuguese reads the same.
        pt.put("DIMENSION_NETHER", new String[]{
            "%s desceu às profundezas ardentes do Nether! Que as chamas poupem sua carne mortal."
        });

        pt.put("DIMENSION_END", new String[]{
            "%s viajou ao End — aquele vazio além de todos os vazios! As estrelas prendem a respiração."
        });

        pt.put("ANIMAL_TAMED", new String[]{
            "%s fez amizade com um nobre %s, forjando um laço de lealdade duradouro!"
        });

        pt.put("ADVANCEMENT_EARNED", new String[]{
            "%s alcançou um grande marco: %s! Que isto fique gravado para sempre em nossas crônicas!"
        });

        pt.put("RAID_STARTED", new String[]{
            "ALARME! Saqueadores se aproximam! %s e os defensores se preparam!"
        });

        pt.put("RAID_WON", new String[]{
            "VITÓRIA! Os saqueadores foram repelidos! %s salvou nossa colônia!"
        });

        pt.put("PLAYER_KILLED_PLAYER", new String[]{
            "Em choque de campeões, %s venceu %s em combate mortal!"
        });

        pt.put("STRUCTURE_FOUND", new String[]{
            "%s descobriu um antigo %s! Que segredos guardam seus muros?"
        });

        pt.put("COLONY_EVENT", new String[]{
            "Um acontecimento marcante na colônia: %s! A vila cresce a cada dia."
        });

        // Registered as "pt". "pt_BR" reaches it through the suffix stripping.
        TEMPLATES.put("pt", pt);

        // ─── CHINESE (ZH) ──────────────────────────────────────────────────────
        Map<String, String[]> zh = new HashMap<>();

        // Chinese templates put %s directly against the surrounding characters without spaces, so
        // inserted names appear joined to the text.
        zh.put("WORLD_CREATED", new String[]{
            "混沌初开，天地始化。此编年史当记录这片大地上将要发生的一切！"
        });

        // Every region code for Chinese, such as "zh_TW" or "zh_CN", collapses to this one map.
        zh.put("PLAYER_FIRST_JOIN", new String[]{
            "吉日良辰，名为%s之新客抵达我域，寻觅财富与荣耀。",
            "听令！编年史记载：%s，一位英勇的冒险者，今日开启其传奇之旅！",
            "异乡客现身城门！%s，远方旅人，初踏此土。",
            "%s自迷雾中现身我域。是英雄还是奸雄，唯有时间能揭晓。",
            "奉皇家诏书：%s已加入我们世界的居民行列！"
        });

        zh.put("PLAYER_DEATH", new String[]{
            "哀哉！勇士%s战殁沙场。%s",
            "暗章开启：%s遭逢不幸。%s 愿其早日复活！",
            "编年史家含泪提笔：%s已牢。%s 然而传奇永存。"
        });

        // Slot order is still player then boss, even where the sentence grammar places them
        // differently.
        zh.put("BOSS_KILLED", new String[]{
            "大捷！勇士%s已斜可怕的%s！千秋万代将传唱此荣耀胜利！",
            "号角齐鸣！%s，我域之冠军，已在史诗般的战斗中击败可怕的%s！",
            "传奇壮举！%s直面可畏的%s并凯旋而归！全域欢腾！"
        });

        zh.put("DIMENSION_NETHER", new String[]{
            "%s已降入下界之火焰深渊！愿烈火不伤其凡躯。",
            "以无畏之勇，%s跨过黑曜石之门，进入炼狱般的下界。"
        });

        zh.put("DIMENSION_END", new String[]{
            "%s已前往末地——那虚空之外的虚空！星辰也为之屏息。",
            "传奇级别的远征：%s进入了神秘的末地维度！"
        });

        zh.put("ANIMAL_TAMED", new String[]{
            "%s与高贵的%s结为好友，缔结了忠诚之络！",
            "暖心之谈：%s赢得了野生%s的信任！"
        });

        zh.put("ADVANCEMENT_EARNED", new String[]{
            "%s达成重大里程碑：%s！此功绩将永远铭刻于编年史！",
            "大喜！%s获得荣誉『%s』！"
        });

        zh.put("RAID_STARTED", new String[]{
            "警报！掠夺者来袭！%s与守卫者们严阵以待！"
        });

        zh.put("RAID_WON", new String[]{
            "胜利！掠夺者已被击退！%s拯救了我们的定居点！"
        });

        zh.put("PLAYER_KILLED_PLAYER", new String[]{
            "勇士之争！%s在死战中击败了%s！胜者为王！"
        });

        zh.put("STRUCTURE_FOUND", new String[]{
            "%s发现了古老的%s！其内藏有何秘密？"
        });

        zh.put("COLONY_EVENT", new String[]{
            "殿堂中的重大事件：%s！定居点日益强盛。"
        });

        // Registered as "zh".
        TEMPLATES.put("zh", zh);

        // ─── JAPANESE (JA) ─────────────────────────────────────────────────────
        Map<String, String[]> ja = new HashMap<>();

        // Japanese follows the same key set and slot order as English.
        ja.put("WORLD_CREATED", new String[]{
            "太初に、世界は虚無と混沌より鋳造されたり。この年代記は、この地で起こるすべての出来事を記録せん！"
        });

        ja.put("PLAYER_FIRST_JOIN", new String[]{
            "この吉日に、%sという新たな魂が我らの岸に到着せり。富と栄光を求めて！",
            "聞きたまへ！年代記は%sの到来を記録す。勇敢なる冒険者の物語が今日始まる！",
            "異郷の旅人%s、初めて我らの地を踏みたり。",
            "霧の中より%sが我らの世界に現れたり。英雄か悪漢か、時のみぞ知る。"
        });

        ja.put("PLAYER_DEATH", new String[]{
            "嘆かわしきかな！勇者%s、戦に倒れたり。%s",
            "暗き章が開く：%s、非業の最期を迎えたり。%s 復活の日を待ち望まん！"
        });

        // Two slots: player, then boss name, as passed by generate.
        ja.put("BOSS_KILLED", new String[]{
            "大勝利！勇者%sが恐るべき%sを討ち取ったり！この栄光ある勝利は千代に語り継がれん！",
            "角笛を鳴らせ！%s、我らの王国の勇者、恐るべき%sを古事の如き戦いで打ち破ったり！"
        });

        ja.put("DIMENSION_NETHER", new String[]{
            "%s、ネザーの炎の深淵へ降りたり！炎がその肉体を容赦せんことを。",
            "測り知れぬ勇気をもって、%sは黒曜石の門をくぐり地獄のネザー界へ。"
        });

        ja.put("DIMENSION_END", new String[]{
            "%s、エンドへ旅立ちたり——あらゆる虚無の彼方の虚無！星々も息を飲む。",
            "伝説級の遠征：%sが神秘なるエンド次元に踏み入れり！"
        });

        ja.put("ANIMAL_TAMED", new String[]{
            "%sが気高き%sと友となり、忠義の絆を結びたり！",
            "心温まる物語：%sが野生の%sの信頼を勝ち得たり！"
        });

        ja.put("ADVANCEMENT_EARNED", new String[]{
            "%sが偉大なる偉業を成し遂げたり：%s！この功績永遠に年代記に刻まれん！",
            "喜ばしきかな！%sが『%s』の栄誉を得たり！"
        });

        ja.put("RAID_STARTED", new String[]{
            "警報！襲撃者が迫る！%sと守護者たちが戦いに備える！"
        });

        ja.put("RAID_WON", new String[]{
            "勝利！襲撃者を擃退せり！%sが我らの居留地を救いたり！"
        });

        ja.put("PLAYER_KILLED_PLAYER", new String[]{
            "勇者同士の決闘！%sが%sを死戦にて打ち破りたり！"
        });

        ja.put("STRUCTURE_FOUND", new String[]{
            "%sが古き%sを発見せり！その内にいかなる秘密が眠るや？"
        });

        ja.put("COLONY_EVENT", new String[]{
            "殿堂における重大なる出来事：%s！集落は日々強くなりゆく。"
        });

        // Registered as "ja".
        TEMPLATES.put("ja", ja);

        // ─── KOREAN (KO) ───────────────────────────────────────────────────────
        Map<String, String[]> ko = new HashMap<>();

        // Korean templates use fixed particles after %s, so they read the same whatever name is
        // inserted.
        ko.put("WORLD_CREATED", new String[]{
            "태초에 세계는 허무와 혼돈으로부터 주조되었다. 이 연대기가 이 땅에서 일어날 모든 것을 기록하리라!"
        });

        ko.put("PLAYER_FIRST_JOIN", new String[]{
            "이 길한 날, %s라는 이름의 새로운 영혼이 우리 땅에 도착하였다. 부와 영광을 찾아!",
            "들으라! 연대기는 %s의 도착을 기록한다. 용감한 모험가의 이야기가 오늘 시작된다!",
            "낯선 여행자 %s가 성문에 나타났다. 처음으로 우리 땅을 밟다.",
            "안개 속에서 %s가 우리 세계에 나타났다. 영웅인지 악당인지, 오직 시간만이 말해주리라."
        });

        ko.put("PLAYER_DEATH", new String[]{
            "슬프도다! 용감한 %s가 전투에서 쓰러졌다. %s",
            "어두운 장이 열린다: %s가 비명에 갔다. %s 부활의 날이 오기를!"
        });

        // Player first, boss second, matching the argument order in generate.
        ko.put("BOSS_KILLED", new String[]{
            "대승! 용사 %s가 두려운 %s을 물리쳤다! 이 영광스러운 승리는 만대에 걸쳐 노래되리라!",
            "나팔을 울려라! %s, 우리 왕국의 용사가 무서운 %s을 전설적인 전투에서 물리쳤다!"
        });

        ko.put("DIMENSION_NETHER", new String[]{
            "%s가 네더의 불타는 심연으로 내려갔다! 불꽃이 그 육체를 용서하길!"
        });

        ko.put("DIMENSION_END", new String[]{
            "%s가 엔드로 떠났다 — 모든 허무 너머의 허무! 별들도 숨을 죽인다."
        });

        ko.put("ANIMAL_TAMED", new String[]{
            "%s가 고궬한 %s와 우정을 맺었다. 충성의 유대가 맵어졌다!"
        });

        ko.put("ADVANCEMENT_EARNED", new String[]{
            "%s가 위대한 업적을 이뤄냈다: %s! 이 공훈이 영원히 연대기에 새겨지리라!"
        });

        ko.put("RAID_STARTED", new String[]{
            "경보! 약탈자들이 다가온다! %s와 수비대가 전투 준비를 한다!"
        });

        ko.put("RAID_WON", new String[]{
            "승리! 약탈자들을 물리쳤다! %s가 우리 정착지를 구했다!"
        });

        ko.put("PLAYER_KILLED_PLAYER", new String[]{
            "용사들의 충돌! %s가 %s을 사투에서 물리쳤다!"
        });

        ko.put("STRUCTURE_FOUND", new String[]{
            "%s가 고대의 %s을 발견했다! 그 낡은 벽 뒤에 어떤 비밀이?"
        });

        ko.put("COLONY_EVENT", new String[]{
            "식민지의 중대 사건: %s! 정착지가 날로 강해진다."
        });

        // Registered as "ko".
        TEMPLATES.put("ko", ko);

        // ─── RUSSIAN (RU) ──────────────────────────────────────────────────────
        Map<String, String[]> ru = new HashMap<>();

        // Russian mirrors the key set with mostly single variants. Inserted names are not
        // inflected, so they appear exactly as passed.
        ru.put("WORLD_CREATED", new String[]{
            "В начале мир был выкован из пустоты и хаоса. Да будет сия летопись свидетельством всего, что свершится в сих землях!"
        });

        ru.put("PLAYER_FIRST_JOIN", new String[]{
            "В сей благословенный день новая душа по имени %s прибыла к нашим берегам, ища богатства и славы!",
            "Внемлите! Летопись записывает прибытие %s, храброго искателя приключений, чья история начинается сегодня!",
            "Незнакомец появился у врат! %s, путник из дальних земель, впервые ступил на нашу землю.",
            "Из тумана вышел %s в наш мир. Герой иль злодей — лишь время покажет."
        });

        ru.put("PLAYER_DEATH", new String[]{
            "Горе! Храбрый %s пал в бою. %s",
            "Тёмная глава разворачивается: %s повстречал безвременную кончину. %s Да придёт воскрешение!"
        });

        // Two slots: player, then boss.
        ru.put("BOSS_KILLED", new String[]{
            "ТРИУМФ! Могучий %s сразил грозного %s! Песни будут сложены об этой славной победе!",
            "Да звучат трубы! %s, чемпион нашего царства, одолел ужасного %s в эпической битве!"
        });

        ru.put("DIMENSION_NETHER", new String[]{
            "%s сошёл в огненные глубины Нижнего мира! Да пощадит пламя его смертную плоть."
        });

        ru.put("DIMENSION_END", new String[]{
            "%s отправился в Край — пустоту за пределами всех пустот! Звёзды затаили дыхание."
        });

        ru.put("ANIMAL_TAMED", new String[]{
            "%s подружился с благородным %s, сковав узы верности!"
        });

        ru.put("ADVANCEMENT_EARNED", new String[]{
            "%s достиг великого рубежа: %s! Да будет сие навеки вписано в нашу летопись!"
        });

        ru.put("RAID_STARTED", new String[]{
            "ТРЕВОГА! Разбойники наступают! %s и защитники готовятся к бою!"
        });

        ru.put("RAID_WON", new String[]{
            "ПОБЕДА! Разбойники отбиты! %s спас наше поселение!"
        });

        ru.put("PLAYER_KILLED_PLAYER", new String[]{
            "В схватке воинов %s одолел %s в смертельном поединке!"
        });

        ru.put("STRUCTURE_FOUND", new String[]{
            "%s обнаружил древний %s! Какие тайны скрывают его стены?"
        });

        ru.put("COLONY_EVENT", new String[]{
            "Важное событие в колонии: %s! Поселение крепнет день ото дня."
        });

        // Registered last as "ru". Map order is irrelevant because lookups are by key only.
        TEMPLATES.put("ru", ru);
    }

    // ──────────────────────────────────────────────────────────────────────────
    // SEPARATORS for visual variety
    // ──────────────────────────────────────────────────────────────────────────
    private static final String[] SEPARATORS = {
        "─── ✦ ───",
        "── ❖ ──",
        "~ ★ ~",
        "───────"
    };

    // ──────────────────────────────────────────────────────────────────────────
    // PUBLIC API
    // ──────────────────────────────────────────────────────────────────────────

    /**
     * Generate a medieval chronicle entry for a given event (English by default).
     */
    public static String generate(ChronicleEntry.EventType type, String playerName, String extraData) {
        // Fixes the language to "en" and delegates to the four-argument overload, so callers
        // without locale information always get English text.
        return generate(type, playerName, extraData, "en");
    }

    /**
     * Generate a medieval chronicle entry for a given event with locale support.
     *
     * @param type       The category of event
     * @param playerName The player involved (may be null for world events)
     * @param extraData  Additional info: mob name, structure name, dimension etc.
     * @param lang       Language code (e.g. "en", "zh", "ja")
     * @return A medieval flavored chronicle string
     */
    public static String generate(ChronicleEntry.EventType type, String playerName, String extraData, String lang) {
        // Normalize language code (strip country/region suffix like "zh_TW" → "zh")
        String langKey = lang.contains("_") ? lang.split("_")[0] : lang;
        // Any code missing from the map, for example "EN" in another case, "en-US" with a hyphen,
        // or "it", silently uses the English map. No exception is thrown. The lang argument itself
        // must be non-null, because contains is called on it in the line above.
        Map<String, String[]> langTemplates = TEMPLATES.getOrDefault(langKey, TEMPLATES.get("en"));

        // The switch expression has no default branch. A new EventType constant therefore needs
        // its own case here, or this method stops compiling. A null type throws a
        // NullPointerException at the switch.
        return switch (type) {
            // Formats nothing; the chosen template is returned as stored.
            case WORLD_CREATED -> pickFromLang(langTemplates, "WORLD_CREATED");
            // extraData is ignored for this event; only the player name fills the template.
            case PLAYER_FIRST_JOIN -> String.format(pickFromLang(langTemplates, "PLAYER_FIRST_JOIN"), playerName);
            // A block case is used so the null cause can be replaced before formatting. The
            // empty-string default keeps the second %s from printing "null".
            case PLAYER_DEATH -> {
                // Example: cause "was slain by a zombie" turns "The chronicles record with heavy
                // quill: %s hath perished. %s Their legend..." into "...X hath perished. was slain
                // by a zombie Their legend...", with the text inserted verbatim.
                String cause = extraData != null ? extraData : "";
                yield String.format(pickFromLang(langTemplates, "PLAYER_DEATH"), playerName, cause);
            }
            // The mob name comes only from extraData. Both it and the fallback are inserted as
            // format arguments, so a "%" inside a name cannot break formatting.
            case BOSS_KILLED -> {
                String mob = extraData != null ? extraData : "a great beast";
                yield String.format(pickFromLang(langTemplates, "BOSS_KILLED"), playerName, mob);
            }
            // Dimension ids are matched by case-sensitive substring. "minecraft:the_nether" picks
            // the Nether templates, and "minecraft:the_end" the End ones. The Nether test runs
            // first.
            case DIMENSION_ENTERED -> {
                if (extraData != null && extraData.contains("nether")) {
                    yield String.format(pickFromLang(langTemplates, "DIMENSION_NETHER"), playerName);
                } else if (extraData != null && extraData.contains("end")) {
                    yield String.format(pickFromLang(langTemplates, "DIMENSION_END"), playerName);
                } else {
                    yield String.format("%s → %s", playerName, extraData);
                }
            }
            // Slots are player, then animal, taken from extraData or the "creature" default.
            case ANIMAL_TAMED -> {
                String animal = extraData != null ? extraData : "creature";
                yield String.format(pickFromLang(langTemplates, "ANIMAL_TAMED"), playerName, animal);
            }
            // "???" marks a missing advancement name without failing the format call.
            case ADVANCEMENT_EARNED -> {
                String adv = extraData != null ? extraData : "???";
                yield String.format(pickFromLang(langTemplates, "ADVANCEMENT_EARNED"), playerName, adv);
            }
            // Both raid events pass only the player name. extraData is ignored here even when
            // present.
            case RAID_STARTED -> String.format(pickFromLang(langTemplates, "RAID_STARTED"), playerName);
            case RAID_WON -> String.format(pickFromLang(langTemplates, "RAID_WON"), playerName);
            // Splits at the first colon only, because the limit is 2. "A:B" gives winner "A" and
            // loser "B", and "A:B:C" gives "A" and "B:C". Text without a colon, such as "A",
            // leaves one part, so the loser shows as "?". With null extraData, playerName is the
            // winner and "?" the loser.
            case PLAYER_KILLED_PLAYER -> {
                String[] parts = extraData != null ? extraData.split(":", 2) : new String[]{playerName, "?"};
                yield String.format(pickFromLang(langTemplates, "PLAYER_KILLED_PLAYER"),
                    parts.length > 0 ? parts[0] : playerName,
                    parts.length > 1 ? parts[1] : "?");
            }
            // The structure name is inserted as passed, with "structure" as the null fallback.
            case STRUCTURE_FOUND -> {
                String structure = extraData != null ? extraData : "structure";
                yield String.format(pickFromLang(langTemplates, "STRUCTURE_FOUND"), playerName, structure);
            }
            // Only extraData is formatted. playerName plays no part in colony entries.
            case COLONY_EVENT -> String.format(pickFromLang(langTemplates, "COLONY_EVENT"), extraData != null ? extraData : "...");
            // MILESTONE returns extraData unchanged, with no template and no translation. Its null
            // fallback is English even when another language was requested.
            case MILESTONE -> extraData != null ? extraData : "A great milestone hath been reached!";
            // CUSTOM likewise returns the caller's text as-is, or "..." when it is null.
            case CUSTOM -> extraData != null ? extraData : "...";
        };
    }

    /**
     * Maps a day count to an era title by the first threshold it falls under. Day 9 gives "Dawn
     * Era", 10 gives "Age of Settlement", 49 still Settlement, 50 "Expansion", 100 "Golden Age",
     * and 500 or more "Ancient Era". Headers are always English, whatever language generate used.
     */
    public static String getChapterHeader(int day) {
        // Negative days also satisfy day < 10 and get the Dawn header, e.g. "❖ The Dawn Era - Day
        // -3 ❖".
        if (day < 10) return String.format("❖ The Dawn Era - Day %d ❖", day);
        if (day < 50) return String.format("✦ The Age of Settlement - Day %d ✦", day);
        if (day < 100) return String.format("★ The Age of Expansion - Day %d ★", day);
        if (day < 500) return String.format("✿ The Golden Age - Day %d ✿", day);
        return String.format("❖ The Ancient Era - Day %d ❖", day);
    }

    /**
     * Returns one of the four SEPARATORS strings at random, each with probability one in four.
     */
    public static String getSeparator() {
        return pick(SEPARATORS);
    }

    // ──────────────────────────────────────────────────────────────────────────
    // HELPERS
    // ──────────────────────────────────────────────────────────────────────────

    private static String pickFromLang(Map<String, String[]> langTemplates, String key) {
        // Looks in the chosen language first. This key list is the same one generate uses, so a
        // misspelled key simply finds nothing.
        String[] templates = langTemplates.get(key);
        // An absent or empty array triggers the English lookup. For "en" itself this repeats the
        // same lookup.
        if (templates == null || templates.length == 0) {
            // Fallback to English
            templates = TEMPLATES.get("en").get(key);
        }
        // Reached only when English also lacks the key. The placeholder text has no %s, so
        // generate's String.format returns it unchanged and ignores its arguments.
        if (templates == null || templates.length == 0) {
            return "[Chronicle entry]";
        }
        // nextInt(length) yields an index from 0 to length-1. The length checks above guarantee
        // length is at least 1, so nextInt never receives zero.
        return templates[RANDOM.nextInt(templates.length)];
    }

    /**
     * The array must be non-empty: nextInt(0) would throw IllegalArgumentException. The only
     * caller passes the four-element SEPARATORS.
     */
    private static String pick(String[] options) {
        return options[RANDOM.nextInt(options.length)];
    }
}
