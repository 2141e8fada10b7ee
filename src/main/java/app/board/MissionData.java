/*
 * Holds one campaign mission's fixed data, set once by the constructor and read through getters,
 * with no setters. The public constant pairs list army ids and map coordinates for missions 1 to
 * 25. Two static helpers convert int arrays to and from '#'-separated strings, so joinInts and
 * splitInts round-trip any non-empty array.
 */
package app.board;

public class MissionData {

	private int number;
	private int difficulty;
	private String title;
	private String codeName;
	private String description;
	/**
	 * Stored as given, not copied, and getUnlockIds returns this same array. CampaignScreen reads
	 * the entries as 1-based indexes into slideFrameRegions.
	 */
	private int[] unlockIds;
	private int score;
	/**
	 * CampaignScreen.centerOnMission reads entries 0 and 1 as the map x and y to centre on.
	 */
	private int[] prerequisites;
	private boolean bonus;

	public static final int[] mission1Armies = { 5, 2 };
	/**
	 * Every coordinate pair falls inside the 10000 by 5000 unit area tiled by
	 * CampaignScreen.drawBackground.
	 */
	public static final int[] mission1Coords = { 4600, 3640 };

	public static final int[] mission2Armies = { 5, 2 };
	public static final int[] mission2Coords = { 5260, 3030 };

	public static final int[] mission3Armies = { 1, 4 };
	public static final int[] mission3Coords = { 330, 2680 };

	public static final int[] mission4Armies = { 5, 4 };
	public static final int[] mission4Coords = { 8050, 2740 };

	public static final int[] mission5Armies = { 1, 4 };
	public static final int[] mission5Coords = { 9830, 2890 };

	public static final int[] mission6Armies = { 3, 2 };
	public static final int[] mission6Coords = { 5700, 3560 };

	public static final int[] mission7Armies = { 1, 4 };
	public static final int[] mission7Coords = { 9560, 1740 };

	public static final int[] mission8Armies = { 5, 2 };
	public static final int[] mission8Coords = { 5380, 3000 };

	public static final int[] mission9Armies = { 5, 2 };
	public static final int[] mission9Coords = { 4880, 3090 };

	public static final int[] mission10Armies = { 3, 2 };
	public static final int[] mission10Coords = { 5470, 3690 };

	public static final int[] mission11Armies = { 1, 2, 5 };
	public static final int[] mission11Coords = { 4960, 3190 };

	public static final int[] mission12Armies = { 3, 2 };
	public static final int[] mission12Coords = { 5470, 3590 };

	public static final int[] mission13Armies = { 3, 2 };
	public static final int[] mission13Coords = { 5110, 3910 };

	public static final int[] mission14Armies = { 3, 2 };
	public static final int[] mission14Coords = { 5400, 3440 };

	public static final int[] mission15Armies = { 1, 2, 5 };
	public static final int[] mission15Coords = { 4930, 3320 };

	public static final int[] mission16Armies = { 1, 2 };
	public static final int[] mission16Coords = { 4570, 3580 };

	public static final int[] mission17Armies = { 1, 2 };
	public static final int[] mission17Coords = { 4650, 3560 };

	public static final int[] mission18Armies = { 1, 2, 5 };
	public static final int[] mission18Coords = { 4730, 3650 };

	public static final int[] mission19Armies = { 1, 2 };
	public static final int[] mission19Coords = { 4730, 3580 };

	public static final int[] mission20Armies = { 1, 4 };
	public static final int[] mission20Coords = { 8310, 2570 };

	public static final int[] mission21Armies = { 1, 4 };
	public static final int[] mission21Coords = { 8750, 2826 };

	public static final int[] mission22Armies = { 3, 2 };
	public static final int[] mission22Coords = { 4950, 3540 };

	public static final int[] mission23Armies = { 1, 4 };
	public static final int[] mission23Coords = { 8390, 2870 };

	public static final int[] mission24Armies = { 1, 2, 3 };
	public static final int[] mission24Coords = { 4860, 3660 };

	public static final int[] mission25Armies = { 3, 4 };
	public static final int[] mission25Coords = { 8600, 3610 };

	public MissionData(int pNumber, String pTitle, int pDifficulty, String pCodeName, String pDescription,
			int[] pUnlockIds, int pScore, int[] pPrerequisites, boolean pBonus) {
		// The number is 1-based: CampaignScreen highlights title slot number - 1.
		number = pNumber; // id
		title = pTitle;
		difficulty = pDifficulty;
		codeName = pCodeName;
		description = pDescription;
		unlockIds = pUnlockIds;
		score = pScore;
		prerequisites = pPrerequisites;
		bonus = pBonus;
	}

	// UTILITY METHOD NOT A PART OF THIS OBJECT
	public static String joinInts(int[] values) {
		// The separator goes before every value but the first, so {5, 2} gives "5#2", {7} gives
		// "7" and an empty array gives an empty string.
		String result = "";

		for (int value : values) {
			if (!result.isEmpty()) {
				result = (result + "#");
			}

			result = (result + value);
		}

		return result;
	}

	// UTILITY METHOD NOT A PART OF THIS OBJECT
	public static int[] splitInts(String serialized) {
		System.out.println("ARMIES : " + serialized);
		// split drops trailing empty parts, so "5#2#" parses as {5, 2}; an empty string yields one
		// empty part, and parseInt then throws NumberFormatException, as it does for any
		// non-numeric part.
		String[] parts = serialized.split("#");

		int[] result = new int[parts.length];
		System.out.println(parts.length);

		for (int i = 0; i < parts.length; i++) {
			result[i] = (Integer.parseInt(parts[i]));
		}

		return result;
	}

	public int[] getUnlockIds() {
		return unlockIds;
	}

	public String getCodeName() {
		return codeName;
	}

	public int getNumber() {
		return number;
	}

	public String getDescription() {
		return description;
	}

	public int getDifficulty() {
		return difficulty;
	}

	public String getTitle() {
		return title;
	}

	public int[] getPrerequisites() {
		return prerequisites;
	}

	public int getScore() {
		return score;
	}

	public boolean isBonus() {
		return bonus;
	}

	@Override
	public String toString() {
		// Appends unlockIds[0] and [1] with no separator, so {1, 4} prints as "14", and an array
		// shorter than two throws ArrayIndexOutOfBoundsException.
		return number + ". " + title + " " + difficulty + " " + codeName + " " + description + " " + unlockIds[0]
				+ unlockIds[1] + " : " + bonus;
	}

}
