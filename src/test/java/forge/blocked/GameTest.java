/*
 * Each test builds a fresh game directory, optionally seeded with an admin config, then starts
 * net.minecraft.client.main.Main in a child JVM on the test classpath with forge.blocked.Blocked
 * as its mod. play writes the ITEMS lines and then the test's commands to the child's standard
 * input, and returns everything the child printed. Assertions either pick printed lines with
 * lines, split the output into draws at each "background" line, or read files the mod wrote into
 * the directory. Each play is a new process, so only files in the game directory carry state from
 * one run to the next.
 */
package forge.blocked;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Scanner;
import java.util.stream.Stream;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 1 and 4 to 12: the host started as a player starts it, one game directory a test under
 * target/games, driven by the host's commands. Sorted A-Z, the three items below lie at Bedrock
 * 79,72, Stone 97,72, then wool:n at slot n + 2 of the 9-wide grid; Sort is at 160,56, Save at 260,222.
 */
public class GameTest {
    /**
     * Sent ahead of every command list; each line gives an id, its number of variants and a
     * display name, so wool alone fills 16 slots.
     */
    private static final String ITEMS = "item minecraft:stone 1 Stone\nitem minecraft:bedrock 1 Bedrock\nitem minecraft:wool 16 Wool\n";
    /**
     * Bedrock is blocked for every player and wool variant 14 can never be blocked; the tint,
     * tooltip and toggle tests rely on both.
     */
    private static final String FORCED = "{\"forceBlocked\": [\"minecraft:bedrock\"], \"forceCantBlock\": [\"minecraft:wool:14\"]}";
    /**
     * The colour printed over a tile the player has blocked; a draw without it shows nothing
     * blocked on the client.
     */
    private static final String RED = "66FF0000";

    @Test
    public void loadWritesAMissingConfigWithEmptyListsAndResetsAnUnreadableOne() throws Exception {
        File game = game("load", null);
        assertTrue(play(game).startsWith("loaded blocked (Blocked Blocked-1.12.2-1.1)"));
        String empty = read(game, "config/Blocked/Blocked.json");
        assertEquals("{\n  \"forceBlocked\": [],\n  \"forceCantBlock\": []\n}", empty);

        // A truncated array makes the config unreadable. The next start must keep those exact
        // bytes in Blocked.json.broken and rewrite the default, which is why the default was read
        // first.
        write(game, "config/Blocked/Blocked.json", "{\"forceBlocked\": [");
        play(game);
        assertEquals(empty, read(game, "config/Blocked/Blocked.json"));
        assertEquals("{\"forceBlocked\": [", read(game, "config/Blocked/Blocked.json.broken"));
    }

    @Test
    public void keyBOpensTheMenuOnceAndEscapeClosesIt() throws Exception {
        // Key 30 is not the binding's key and opens nothing. The second 48 reaches the open menu
        // rather than the binding, so it does not open a second one. Escape closes the menu, and
        // the last 48 opens it again: three screen lines in all.
        String out = play(game("open", null), "key 30", "key 48", "key 48", "key 1", "key 48");
        assertEquals("screen: GuiBlockedMenu\nscreen: none\nscreen: GuiBlockedMenu", lines(out, "screen: "));
    }

    @Test
    public void menuListsEachVariantOnceWithTintsTooltipsAndFooter() throws Exception {
        String out = play(game("list", FORCED), "item test:rod 0 Rod", "key 48", "draw 80 73", "draw 260 222");
        // Only output before the first button line is kept, so the grid holds just the first
        // draw's items.
        String grid = lines(out.substring(0, out.indexOf("button")), "item ");
        // Stone, Bedrock, Rod and the 16 wool variants, each counted once: 19.
        assertEquals(19, grid.split("\n").length);
        assertTrue(grid.startsWith("item minecraft:bedrock:0 \"Bedrock\" at 79,72\nitem test:rod:0 \"Rod\" at 97,72"));
        // Wool variant 15 is entry 18, row 2 of the 9-wide grid, so it sits at x 79 and y 72 + 2 ×
        // 18 = 108.
        assertTrue(grid.endsWith("item minecraft:wool:15 \"Wool\" at 79,108"));
        assertTrue(out.contains("rect 79,72 95,88 6600AAFF"));
        assertTrue(out.contains("text \"1/1\" centred at 160,220\ntext \"Mod: minecraft\" centred at 160,210"));
        assertTrue(out.contains("tooltip at 80,73: Bedrock | \u00a7cYou cannot unblock this item!"));
        assertTrue(out.contains("tooltip at 260,222: \u00a7aLeft click: save settings | \u00a7cRight click: delete saved settings"));
    }

    @Test
    public void searchFiltersByNameOrModIdFromTheFirstPage() throws Exception {
        // The wheel moves off the first page before anything is typed. Main keeps the spaces of "
        // GEM ", and five Backspaces (key 14) remove all five characters, leaving an empty search.
        String out = play(game("search", null), "item test:gem 60 Gem", "key 48", "wheel -1",
                "type  GEM ", "draw", "key 14", "key 14", "key 14", "key 14", "key 14", "draw", "type test", "draw");
        String[] draws = out.split("background");
        // 60 gem variants fill 7 rows, and the footer reads 1/3, not the page the wheel had
        // reached.
        assertTrue(draws[1].contains("text \"1/3\""));
        assertFalse(draws[1].contains("item minecraft"));
        // The empty search gives back the full list: 79 entries in 9 rows, shown as 1/5.
        assertTrue(draws[2].contains("text \"1/5\""));
        // "test" matches the mod id of the gems, which are named Gem, so they are listed while no
        // minecraft entry is.
        assertTrue(draws[3].contains("item test:gem:0 "));
        assertFalse(draws[3].contains("item minecraft"));
    }

    @Test
    public void sortSwitchesToModFromTheFirstPageAndStaysForLaterMenus() throws Exception {
        // Sort is pressed after the wheel has moved down. The second draw comes after Escape and a
        // reopen, so both draws must show Mod order from row one.
        String out = play(game("sort", null), "item alpha:zinc 1 Zinc", "item test:gem 60 Gem", "key 48", "wheel -1",
                "click 160 56", "draw", "key 1", "key 48", "draw");
        String[] draws = out.split("background");
        assertEquals(3, draws.length);
        for (int i = 1; i < draws.length; i++) {
            String draw = draws[i];
            // Under Mod order, alpha sorts ahead of minecraft, so Zinc comes before Bedrock; A-Z
            // would put it last.
            assertTrue(lines(draw, "item ").startsWith("item alpha:zinc:0 \"Zinc\" at 79,72\nitem minecraft:bedrock:0"));
            assertTrue(draw.contains("text \"1/5\""));
            assertTrue(draw.contains("button \"Sort: Mod\""));
        }
    }

    @Test
    public void wheelMovesOneRowWithinTheFirstAndLastPage() throws Exception {
        // There are 79 entries in 9 rows. Wheel 1 on the first page stays at 1/5, and five notches
        // down stop at 5/5. One notch back gives 4/5, where row 3 begins at entry 27: gem:26,
        // coming after Bedrock. Typing gem then returns to the first of 3 positions, and three
        // notches reach 3/3.
        String out = play(game("scroll", null), "item test:gem 60 Gem", "key 48", "wheel 1", "draw",
                "wheel -1", "wheel -1", "wheel -1", "wheel -1", "wheel -1", "draw", "wheel 1", "draw",
                "type gem", "wheel -1", "wheel -1", "wheel -1", "draw");
        assertEquals("text \"1/5\" centred at 160,220\ntext \"5/5\" centred at 160,220\n"
                + "text \"4/5\" centred at 160,220\ntext \"3/3\" centred at 160,220", lines(out, "text \"\\d"));
        assertTrue(out.contains("text \"5/5\"") && out.contains("item test:gem:26 \"Gem\" at 79,72"));
    }

    @Test
    public void leftClickTogglesAVariantForTheServerToo() throws Exception {
        // x 169 is column (169 - 79) / 18 = 5, and so wool:3. Point 206,91 is column 7 of row 1,
        // slot 16, wool:14. The clicks on Bedrock (forced blocked) and at 205,90 (wool:14 again)
        // must change nothing, and neither must the right click on Stone. The last click on wool:3
        // unblocks it.
        String out = play(game("toggle", FORCED), "key 48", "click 169 72", "pickup minecraft:wool 3", "draw 206 91",
                "click 79 72", "click 205 90", "click 97 72 1", "pickup minecraft:stone",
                "click 169 72", "pickup minecraft:wool 3", "draw");
        String[] draws = out.split("background");
        assertEquals("rect 169,72 185,88 " + RED, lines(draws[1], "rect .*" + RED));
        assertTrue(draws[1].contains("tooltip at 206,91: Wool | \u00a7cYou cannot block this item!"));
        assertFalse(draws[2].contains(RED));
        assertEquals("refused\npicked up\npicked up", lines(out, "refused|picked"));
        // Only the two clicks on wool:3 reach the server; the forced and right clicks send
        // nothing.
        assertEquals(2, lines(out, "server got PacketToggleBlocked").split("\n").length);
    }

    @Test
    public void saveWritesTheKeysInClickOrderAndSendsThem() throws Exception {
        File game = game("save", null);
        // 79,90 is slot 9, wool:7, and 187,72 is slot 6, wool:4. The file must keep that click
        // order, and after the save the server refuses both.
        String out = play(game, "key 48", "click 79 90", "click 187 72", "click 260 222", "pickup minecraft:wool 7", "pickup minecraft:wool 4");
        assertEquals("{\n  \"blocked\": [\n    \"minecraft:wool:7\",\n    \"minecraft:wool:4\"\n  ]\n}", read(game, SAVE));
        assertTrue(out.contains("server got PacketSyncBlockedList on blocked\nrefused\nrefused"));
    }

    @Test
    public void rightClickOnSaveDeletesTheSettingsEverywhere() throws Exception {
        File game = game("delete", null);
        // wool:3 is blocked and saved, then a right click on Save deletes the file. The draw must
        // show no tint, and the server must let wool:3 be picked up again.
        String out = play(game, "key 48", "click 169 72", "click 260 222", "click 260 222 1", "draw", "pickup minecraft:wool 3");
        assertFalse(new File(game, SAVE).exists());
        assertFalse(out.contains(RED));
        assertTrue(out.endsWith("picked up\n"));
    }

    @Test
    public void joinSendsTheSavedListAfterARestart() throws Exception {
        File game = game("join", null);
        // The first run blocks wool:3 and saves it. The new process starts with an empty server
        // list until join sends the file, so the pickup is allowed before join and refused after
        // it.
        play(game, "key 48", "click 169 72", "click 260 222");
        String out = play(game, "pickup minecraft:wool 3", "join", "pickup minecraft:wool 3", "key 48", "draw");
        assertEquals("picked up\nrefused", lines(out, "refused|picked"));
        assertTrue(out.contains("rect 169,72 185,88 " + RED));
    }

    @Test
    public void unreadableSavedSettingsLeaveTheListEmpty() throws Exception {
        File game = game("unreadable", null);
        // A save cut off mid-array must load as an empty list, not as wool:3.
        write(game, SAVE, "{\"blocked\": [\"minecraft:wool:3\"");
        assertFalse(play(game, "key 48", "draw").contains(RED));
    }

    private static final String SAVE = "config/Blocked/client/saves/BlockedClient.json";

    /** A new game directory under target/games, with this admin config or none. */
    private static File game(String name, String config) throws Exception {
        // Relative to the test's working directory, one directory per test name.
        File dir = new File("games", name);
        if (dir.exists()) {
            try (Stream<Path> paths = Files.walk(dir.toPath())) {
                // Files.walk lists each directory before its contents, so sorting in reverse
                // deletes files before the directories that hold them.
                paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        dir.mkdirs();
        if (config != null) write(dir, "config/Blocked/Blocked.json", config);
        return dir;
    }

    /** Starts the host there with the three items registered, runs the commands, returns what it printed. */
    private static String play(File game, String... commands) throws Exception {
        // Errors are merged into the output, so a failure in the child shows up in what the test
        // reads.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main", "forge.blocked.Blocked").directory(game).redirectErrorStream(true).start();
        try (Writer w = new OutputStreamWriter(p.getOutputStream(), StandardCharsets.UTF_8)) {
            // Closing standard input ends Main's command loop once the last command has run.
            w.write(ITEMS + String.join("\n", commands) + "\n");
        }
        try (Scanner s = new Scanner(p.getInputStream(), "UTF-8")) {
            // The \A delimiter never matches after the start, so next returns everything up to the
            // end of the stream.
            String out = s.useDelimiter("\\A").next();
            p.waitFor();
            return out;
        }
    }

    /** The printed lines that start with the pattern, joined. */
    private static String lines(String out, String pattern) {
        StringBuilder b = new StringBuilder();
        for (String line : out.split("\n")) {
            // The pattern is wrapped in a group, so an alternation such as "refused|picked" tests
            // only the start of each line. When no line matches, the result is an empty string.
            if (line.matches("(" + pattern + ").*")) b.append(b.length() == 0 ? "" : "\n").append(line);
        }
        return b.toString();
    }

    private static String read(File game, String path) throws Exception {
        return new String(Files.readAllBytes(new File(game, path).toPath()), StandardCharsets.UTF_8);
    }

    private static void write(File game, String path, String text) throws Exception {
        File f = new File(game, path);
        // Creates the config folders that a fresh game directory lacks.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
