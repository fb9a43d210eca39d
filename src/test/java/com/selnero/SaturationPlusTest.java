/*
 * Drives the mod end to end: each test types console lines into FMLLoader.start and checks what it
 * prints. Mods load once a process, but each start makes a new player and level, so saturation
 * starts at 5, food at 20 and each rule at its default. Lines that are not server verbs run as
 * commands, at permission 4 unless a level is given.
 */
package com.selnero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import net.neoforged.fml.loading.FMLLoader;
import org.junit.jupiter.api.Test;

class SaturationPlusTest {
    /** Types the lines into the server stand-in as main does and returns what it printed. */
    private static String run(int permissionLevel, String... lines) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            FMLLoader.start(permissionLevel, new BufferedReader(new StringReader(String.join("\n", lines))),
                    new PrintStream(out, true));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return out.toString();
    }

    private static String run(String... lines) {
        return run(4, lines);
    }

    @Test
    void loadsWithItsRulesAtTheirDefaults() {
        // The .* lines absorb the food line that each gamerule line prints.
        assertTrue(run("gamerule hungerLimitsSaturation", "gamerule maxSaturation", "addSaturation 0").matches(
                "hungerLimitsSaturation = false\n.*\nmaxSaturation = -1\n.*\nSaturation unchanged\nSaturation: 5.00.*\n"));
    }

    @Test
    void getSaturation() {
        assertEquals("Saturation: 5.00 (2 hunger bars)\n", run("getSaturation"));
    }

    @Test
    void setSaturation() {
        // The server strips the slash; 12 − 5 gives +7.0, and 12 / 2 gives 6 bars.
        assertEquals("Saturation changed by +7.0\nSaturation: 12.00 (6 hunger bars)\n", run("/setSaturation 12"));
    }

    @Test
    void addSaturationOfANegativeValueFloorsAtZero() {
        // 5 − 8 stops at 0, so the change reported is −5.0.
        assertEquals("Saturation changed by -5.0\nSaturation: 0.00 (0 hunger bars)\n", run("addSaturation -8"));
    }

    @Test
    void hungerLimitsSaturationOnATick() {
        assertTrue(run("gamerule hungerLimitsSaturation true", "setSaturation 30", "tick").endsWith("saturation 20.00, exhaustion 0.00\n"));
    }

    @Test
    void maxSaturationOnATickAndNotBefore() {
        // getSaturation still shows 15 after the rule is set; only the tick cuts it to 10.
        assertTrue(run("setSaturation 15", "gamerule maxSaturation 10", "getSaturation", "tick")
                .endsWith("Saturation: 15.00 (7 hunger bars)\nfood 20, saturation 10.00, exhaustion 0.00\n"));
    }

    @Test
    void eatingPastFullFoodTurnsTheExcessIntoSaturation() {
        // Food is already 20, so the 6 points spill into saturation: 5 + 6 + 1 = 12.
        assertEquals("food 20, saturation 12.00, exhaustion 0.00\n", run("eat 6 1"));
    }

    @Test
    void drainsAtTwoToThe24AndAbove() {
        // 33554432 is 2^25, where the float 33554432 − 1 rounds back up to 2^25; the test expects
        // 33554430, the next float below.
        assertTrue(run("setSaturation 33554432", "exhaust 5", "tick").endsWith("saturation 33554430.00, exhaustion 1.00\n"));
    }

    @Test
    void isPowerOf2() {
        assertTrue(Utilities.isPowerOf2(0.25F) && Utilities.isPowerOf2(8));
        assertFalse(Utilities.isPowerOf2(0.75F) || Utilities.isPowerOf2(2.5F) || Utilities.isPowerOf2(3)
                || Utilities.isPowerOf2(0) || Utilities.isPowerOf2(-2));
    }

    @Test
    void reportsTheSingularAtOneBarAndTheLowerOfBothCaps() {
        assertTrue(run("setSaturation 3").endsWith("(1 hunger bar)\n"));
        assertTrue(run("gamerule hungerLimitsSaturation true", "gamerule maxSaturation 10", "setSaturation 15")
                .endsWith("Saturation: 10.00 (5 hunger bars)\n"));
    }

    @Test
    void refusesParseErrorsAndAPlainPlayersChanges() {
        // −1 fits the number pattern but is under the minimum of 0.
        assertEquals("Double must not be less than 0.0, found -1.0\nInvalid double 'abc'\n",
                run("setSaturation -1", "setSaturation abc"));
        // At level 0 both changes fail one word in, so their permission check sits below the
        // command word; getSaturation still runs.
        assertEquals("Incorrect argument for command\nIncorrect argument for command\nSaturation: 5.00 (2 hunger bars)\n",
                run(0, "setSaturation 3", "addSaturation 3", "getSaturation"));
    }
}
