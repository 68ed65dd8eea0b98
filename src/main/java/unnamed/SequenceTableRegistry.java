package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Layouts of the 4 x 6 (rectangle) collage, by number of cells. A layout is a list of cell codes
 * placed one after another at the first free grid square (row by row); a code's letter gives its
 * size in squares: a 1x1, b 2x2, c 4x4, d 2 wide 1 high, e 1 wide 2 high, f 2x4, g 4x2. Ten cells
 * use SequenceTable; the other counts are worked out by tiling the grid.
 */
public class SequenceTableRegistry extends SequenceRegistry {
	static final String CODES = "abcdefg";
	static final int[] WIDTHS = { 1, 2, 4, 2, 1, 2, 4 };
	static final int[] HEIGHTS = { 1, 2, 4, 1, 2, 4, 2 };
	/** How many layouts are kept for one count. */
	static final int MAX_LAYOUTS = 60;

	@Override
	public void reset() {
		super.reset();
		for (int count = 2; count <= 12; count++)
			collageMap.put(count, count == 10 ? SequenceTable.getSequences() : tilings(4, 6, count));
	}

	/** Up to MAX_LAYOUTS ways to cover a columns x rows grid with exactly count cells. */
	static List<String> tilings(int columns, int rows, int count) {
		List<String> result = new ArrayList<String>();
		fill(new boolean[columns * rows], columns, rows, count, new ArrayList<String>(), result,
				new Random(count), new int[] { 200000 });
		return result;
	}

	private static void fill(boolean[] used, int columns, int rows, int left, List<String> codes,
			List<String> result, Random random, int[] budget) {
		int first = 0;
		while (first < used.length && used[first])
			first++;
		int free = used.length - first;
		for (int i = first; i < used.length; i++)
			if (used[i])
				free--;
		if (free == 0 || left == 0) {
			if (free == 0 && left == 0)
				result.add(android.text.TextUtils.join(",", codes));
			return;
		}
		if (free < left || free > left * 16 || --budget[0] < 0)
			return;
		List<Integer> order = new ArrayList<Integer>();
		for (int k = 0; k < CODES.length(); k++)
			order.add(k);
		Collections.shuffle(order, random);
		int row = first / columns, column = first % columns;
		for (int k : order) {
			if (result.size() >= MAX_LAYOUTS)
				return;
			int w = WIDTHS[k], h = HEIGHTS[k];
			if (column + w > columns || row + h > rows || !setCells(used, columns, first, w, h, true))
				continue;
			codes.add(CODES.substring(k, k + 1));
			fill(used, columns, rows, left - 1, codes, result, random, budget);
			codes.remove(codes.size() - 1);
			setCells(used, columns, first, w, h, false);
		}
	}

	/** Marks (or frees) a w x h block at cell first; when marking, fails if one is taken. */
	private static boolean setCells(boolean[] used, int columns, int first, int w, int h, boolean mark) {
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				if (mark && used[first + y * columns + x])
					return false;
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				used[first + y * columns + x] = mark;
		return true;
	}
}
