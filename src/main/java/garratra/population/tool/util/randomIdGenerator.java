/*
 * Makes a fresh Random on each call and returns a random non-negative 130-bit integer written in
 * base 32, so the result has at most 26 digits.
 */
package garratra.population.tool.util;

import java.math.BigInteger;
import java.util.Random;

public class randomIdGenerator {

    public static String GenerateId() {
        Random random = new Random();
        String id = new BigInteger(130, random).toString(32);
        return id;
    }
}
