package unnamed;

/**
 * Layouts of the 4 x 4 (square and landscape) collage, by number of cells, in the codes of
 * SequenceTableRegistry. Eleven cells use PatternTable; the other counts are worked out by tiling.
 */
public class PatternSequenceRegistry extends SequenceRegistry {

	@Override
	public void reset() {
		super.reset();
		for (int count = 1; count <= 12; count++)
			collageMap.put(count, count == 11 ? PatternTable.getTable() : SequenceTableRegistry.tilings(4, 4, count));
	}
}
