package unnamed;

/**
 * A value that is saved and loaded through a Codec: subclasses name the codec, give the value to
 * save and take the loaded one.
 */
public abstract class Persistable {
	protected abstract Codec getCodec();

	protected abstract Object getValueForSave();

	protected abstract void setLoadedValue(Object payload);
}
