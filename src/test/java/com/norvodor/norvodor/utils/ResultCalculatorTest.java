/*
 * Checks ResultCalculator's formulas on F3 frames built here. Every item has k 2 and b 1, so each
 * expected value is 2 * A + 1 for that formula's A. Light numbers in the parameter strings count
 * from 1. The tests cover one-step formulas, a rate step that keeps the previous reading inside
 * one calculator, separate previous readings for the backup formula, and averaging over a start
 * and end window.
 */
package com.norvodor.norvodor.utils;

import static org.junit.Assert.assertEquals;

import com.norvodor.norvodor.bean.DeviceInfo;
import com.norvodor.norvodor.greendao.entity.TestItems;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class ResultCalculatorTest {

	@Before
	public void eightLights() {
		// DeviceInfo is a shared singleton, so each test sets the same eight lights that frame
		// always writes.
		DeviceInfo.getInstance().lightNum = 8;
	}

	/** The F3 frame for these absorbances, the rest of the eight lights 0. */
	private static String frame(float... absorbance) {
		StringBuilder frame = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			// Light 1 with 0.75 becomes "F301" followed by 3F400000; lights past the given values
			// get 00000000.
			frame.append(String.format("F3%02d%08X", i + 1, Float.floatToIntBits(i < absorbance.length ? absorbance[i] : 0f)));
		}
		return frame.toString();
	}

	/** An item with k 2 and b 1. */
	private static TestItems item(int formulaID, String parameters, Float m, int step, int interval, int start, int end) {
		// The arguments are positional: the ones that matter are interval, formulaID, parameters,
		// m, step, k, b, start and end, and the rest are null or 0.
		return new TestItems(null, 0, 0, 0, null, null, null, null, 0, 0, null, null, null, null, null, null,
				interval, 0, formulaID, parameters, m, step, 2f, 1f, start, end, null,
				null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null,
				null, null, null, null, null, null);
	}

	private static double compute(TestItems item, float... absorbance) {
		// A new calculator per call means no previous reading carries over; the context is null.
		return new ResultCalculator(null, item).computeResult(frame(absorbance));
	}

	@Test
	public void formulasWithOneStep() {
		// Formula 2 on lights 1 and 2: 2 * (0.75 - 0.25) + 1 = 2.
		assertEquals(2 * (0.75 - 0.25) + 1, compute(item(2, "1,2", null, 1, 0, 0, 0), 0.75f, 0.25f), 1e-6);
		// Formula 3 on lights 2 and 3: the ratio is 3, giving 7.
		assertEquals(2 * (0.75 / 0.25) + 1, compute(item(3, "2,3", null, 1, 0, 0, 0), 0f, 0.75f, 0.25f), 1e-6);
		// With m 0.5 and light 3 at 0.5, both terms gain 0.25, the ratio is 1.0 / 0.5 = 2, and the
		// result is 2 * log10(2) + 1 ≈ 1.602.
		assertEquals(2 * Math.log10((0.75 + 0.5 * 0.5) / (0.25 + 0.5 * 0.5)) + 1,
				compute(item(10, "1,2,3", 0.5f, 1, 0, 0, 0), 0.75f, 0.25f, 0.5f), 1e-6);
		// The same ratio under formula 7 gives 2 * sqrt(2) + 1 ≈ 3.828.
		assertEquals(2 * Math.sqrt((0.75 + 0.5 * 0.5) / (0.25 + 0.5 * 0.5)) + 1,
				compute(item(7, "1,2,3", 0.5f, 1, 0, 0, 0), 0.75f, 0.25f, 0.5f), 1e-6);
		// log of a ratio not above 0, and a zero denominator, give A = 0
		assertEquals(1, compute(item(10, "1,2,3", null, 1, 0, 0, 0), -0.75f, 0.25f), 1e-6);
		assertEquals(1, compute(item(10, "1,2,3", null, 1, 0, 0, 0), 0.75f, 0f), 1e-6);
	}

	@Test
	public void rateStepUsesTheChangeSinceThePreviousReading() {
		// Step 2 with interval 500 gives change / 500 * 1000; the first call counts from 0, so
		// 0.75 gives 1.5 and then 4.
		ResultCalculator calculator = new ResultCalculator(null, item(1, "4", null, 2, 500, 0, 0));
		assertEquals(2 * (0.75 / 500 * 1000) + 1, calculator.computeResult(frame(0, 0, 0, 0.75f)), 1e-6);
		// The second call uses 0.75 from the first: 0.25 / 500 * 1000 = 0.5, giving 2.
		assertEquals(2 * ((1.0 - 0.75) / 500 * 1000) + 1, calculator.computeResult(frame(0, 0, 0, 1f)), 1e-6);
	}

	/** The backup formula's rate step works on its own readings (light 2), not the main formula's (light 1). */
	@Test
	public void backupRateStepUsesTheBackupReadings() {
		TestItems item = item(1, "1", null, 2, 500, 0, 0);
		item.setBackupFormulaID(1);
		item.setBackupParameters("2");
		item.setBackupFormulaStep(2);
		item.setBackupFormulaK(2f);
		item.setBackupFormulaB(1f);
		ResultCalculator calculator = new ResultCalculator(null, item);
		// The main result is computed first; the backup then gets 0.25 / 500 * 1000 = 0.5 from
		// light 2 alone, giving 2, and the next pair again gives a change of 0.25.
		calculator.computeResult(frame(0.5f, 0.25f));
		assertEquals(2 * (0.25 / 500 * 1000) + 1, calculator.computeBackUpResult(frame(0.5f, 0.25f)), 1e-6);
		calculator.computeResult(frame(1f, 0.5f));
		assertEquals(2 * ((0.5 - 0.25) / 500 * 1000) + 1, calculator.computeBackUpResult(frame(1f, 0.5f)), 1e-6);
	}

	/** The backup formula 7 is the square root of the ratio, as the main one. */
	@Test
	public void backupSquareRootFormula() {
		TestItems item = item(1, "1", null, 1, 0, 0, 0);
		item.setBackupFormulaID(7);
		item.setBackupParameters("1,2,3");
		item.setBackupFormulaStep(1);
		item.setBackupFormulaK(2f);
		item.setBackupFormulaB(1f);
		// With no m, the ratio is 0.75 / 0.25 = 3, giving 2 * sqrt(3) + 1 ≈ 4.464.
		assertEquals(2 * Math.sqrt(0.75 / 0.25) + 1, new ResultCalculator(null, item).computeBackUpResult(frame(0.75f, 0.25f)), 1e-6);
	}

	@Test
	public void averagesFromTestStartToTestEnd() {
		ResultCalculator calculator = new ResultCalculator(null, item(1, "1", null, 1, 0, 2, 4));
		// Start 2 and end 4 over 1 to 5 average 2, 3 and 4 to 3, so both bounds count from 1 and
		// both are included.
		assertEquals(3.0, calculator.averageMiddle(new ArrayList<>(Arrays.asList(1.0, 2.0, 3.0, 4.0, 5.0))), 1e-9);
	}
}
