package unnamed;

/** Told by a GifDecoder when a frame (index from 1) or the whole gif (-1) is parsed. */
public interface GifParseListener {
	void parseOk(boolean parseStatus, int frameIndex);
}
