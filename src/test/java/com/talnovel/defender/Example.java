/*
 * Runs the steps given in the play system property, defaulting to a single screen step. Each step
 * is trimmed, split on whitespace, echoed, and then run on one fresh Phone. A missing or
 * non-numeric argument throws, and an empty step between two ';' fails as an unknown step.
 */
package com.talnovel.defender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the steps of -Dplay, separated by ';': tap X Y, back, wait S, screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void play() {
		Phone phone = new Phone();
		for (String step : System.getProperty("play", "screen").split(";")) {
			String[] words = step.trim().split("\\s+");
			System.out.println("> " + step.trim());
			if (words[0].equals("tap")) {
				phone.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
			} else if (words[0].equals("back")) {
				phone.back();
			} else if (words[0].equals("wait")) {
				phone.waitSeconds(Float.parseFloat(words[1]));
			} else if (words[0].equals("screen")) {
				System.out.print(phone.screen());
			} else {
				throw new IllegalArgumentException("Unknown step " + step);
			}
		}
	}
}
