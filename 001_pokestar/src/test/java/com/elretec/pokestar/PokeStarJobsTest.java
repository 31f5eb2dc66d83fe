/*
 * Drives the plug-in end to end: before each test a new StandInServer over a JUnit temporary
 * folder enables it. run feeds typed lines to that server and returns what they printed, and stars
 * overwrites stars.yml, which the tests follow with a reload or a new start. Results come from
 * printed replies or from the static Main accessors, so the tests expect those to reflect the
 * latest start.
 */
package com.elretec.pokestar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of both builds, run by each build's subclass. Each test starts the plug-in in the stand-in server, as the
 * README's start command does; a player name is used by one test only, as parties outlive a server.
 */
abstract class PokeStarJobsTest {
    private static final String STAR_5_MAGIKARP = "x:\n  star: 5\n  display: Five\n  condition: Magikarp\n";
    @TempDir
    File dir;
    /**
     * Gets all the server prints, in UTF-8: console replies bare, player replies after "NAME> ",
     * log lines after "[NAME] ".
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer(dir, new PrintStream(out, true, "UTF-8"));
    }

    private String run(String... lines) throws Exception {
        // Drops earlier output, start-up logging included.
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString("UTF-8");
    }

    /**
     * Fails unless a start has made plugins/PokeStar.
     */
    private void stars(String yml) throws Exception {
        Files.write(new File(dir, "plugins/PokeStar/stars.yml").toPath(), yml.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void startWritesFilesAndBuildsTiers() {
        assertTrue(new File(dir, "plugins/PokeStar/config.yml").isFile());
        // 318 is Bulbasaur's base stats summed: 45+49+49+65+65+45.
        assertEquals(318, Main.getInstance().allSpecies.get("Bulbasaur"));
        assertEquals(3, Main.getPokeStarAPI().getPokemonStar("Dragonite"));
    }

    @Test
    void helpHasAdminLinesForOperators() throws Exception {
        assertEquals(1, run("Ann: pokestar").split("\n").length);
        // Minus the "Made Ann an operator" line, an operator gets three help lines.
        assertEquals(3, run("op Ann", "Ann: pokestar").split("\n").length - 1);
    }

    @Test
    void checkShowsTheStarOfTheSlot() throws Exception {
        assertEquals("Bob> §d精灵星级 §a该精灵星级为: §f§6★★★★\n", run("Bob: pokegive Mewtwo", "Bob: pokestar check 1").split("\n", 2)[1]);
    }

    @Test
    void reloadReadsTheEditedFile() throws Exception {
        stars(STAR_5_MAGIKARP);
        assertEquals("§d精灵星级 §a插件配置重载完成！\n", run("pokestar reload"));
        assertTrue(run("Cid: pokegive Magikarp", "Cid: pokestar check 1").endsWith("§fFive\n"));
    }

    @Test
    void debugLogsEachCheck() throws Exception {
        assertTrue(run("Dee: pokegive Pikachu", "op Dee", "Dee: pokestar debug").endsWith("§a开启\n"));
        // The debug log line comes before the reply.
        assertTrue(run("Dee: pokestar check 1").startsWith("[PokeStar] 星级: 2 精灵名: Pikachu - Pikachu\n"));
        assertTrue(run("Dee: pokestar debug", "Dee: pokestar check 1").startsWith("Dee> §d精灵星级 §e已将debug模式切换为: §c关闭\nDee> "));
    }

    @Test
    void apiGivesStarsNamesAndDisplays() {
        PokeStarAPI api = Main.getPokeStarAPI();
        assertEquals(2, api.getPokemonStar("Pikachu"));
        assertEquals(Arrays.asList("Pikachu", "Gyarados"), api.getStarPokemon(2));
        assertEquals("§a★★", api.getPokeShowName(2));
    }

    @Test
    void conditionTokensApplyLeftToRight() throws Exception {
        // Base stats sum to 309 for Charmander, 314 for Squirtle and 318 for Bulbasaur, so tier a
        // is those less Squirtle; in tier b, -Mewtwo has nothing to remove and Nope names no
        // species.
        stars("a:\n  display: '&aA'\n  condition: 309-318,-Squirtle\nb:\n  star: 2\n  display: B\n"
                + "  condition: -Mewtwo,Mewtwo,Nope,Bulbasaur\n");
        run("pokestar reload");
        PokeStarAPI api = Main.getPokeStarAPI();
        List<String> first = api.getStarPokemon(1);
        // Range matches are compared unordered, so the list is sorted in place and must be
        // mutable.
        first.sort(null);
        assertEquals(Arrays.asList("Bulbasaur", "Charmander"), first);
        assertEquals("§aA", api.getPokeShowName(1));
        assertEquals(Arrays.asList("Mewtwo", "Bulbasaur"), api.getStarPokemon(2));
        // Bulbasaur, in both tiers, is expected to take the first; Squirtle, in neither, gets 0.
        assertEquals(1, api.getPokemonStar("Bulbasaur"));
        assertEquals(0, api.getPokemonStar("Squirtle"));
    }

    @Test
    void startKeepsAnExistingStarsFile() throws Exception {
        stars(STAR_5_MAGIKARP);
        // A second server starts over the same folder; the file written before it must survive.
        start();
        assertEquals(5, Main.getPokeStarAPI().getPokemonStar("Magikarp"));
    }

    @Test
    void checkAnswersBadSlotsAndIgnoresTheConsole() throws Exception {
        String[][] cases = {{"", "请输入要检测的精灵槽位: 1-6"}, {" x", "请输入一个正确的数字！"}, {" 0", "数字不能小于1"},
                {" 7", "数字不能大于6"}, {" 6", "该槽位没有精灵！"}};
        for (String[] c : cases) {
            assertEquals("Eve> §d精灵星级 §c" + c[1] + "\n", run("Eve: pokestar check" + c[0]));
        }
        // The console is refused, so onCommand returns false and the server prints the usage.
        assertEquals("/pokestar\n", run("pokestar check 1"));
    }

    @Test
    void reloadAndDebugNeedAnOperator() throws Exception {
        stars(STAR_5_MAGIKARP);
        assertEquals("Fay> /pokestar\nFay> /pokestar\n", run("Fay: pokestar reload", "Fay: pokestar debug"));
        // Magikarp's single star shows the refused reload left the edited file unread.
        assertEquals("Fay> §d精灵星级 §a该精灵星级为: §f§7★\n", run("Fay: pokegive Magikarp", "Fay: pokestar check 1").split("\n", 2)[1]);
    }

    @Test
    void unlistedStarsGiveNothing() {
        assertEquals("", Main.getPokeStarAPI().getPokeShowName(0));
        assertTrue(Main.getPokeStarAPI().getStarPokemon(9).isEmpty());
    }
}
