package unnamed;

/**
 * An abstract class to serialize an arbitrary object via Java serialization.
 * The class it represents needs to implement the Serializable interface.
 * 
 * 
 * <C> The type of the object to be serialized
 */
public abstract class ObjectCache<C> extends Persistable {
	C value;

	public final C getValue() {
		return value;
	}

	protected final void setValue(C value) {
		this.value = value;
	}

	@Override
	protected Codec getCodec() {
		return ObjectCodec.getInstance();
	}

	@Override
	protected Object getValueForSave() {
		return getValue();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void setLoadedValue(Object payload) {
		// The cast is unchecked, so a payload of another type throws ClassCastException only where
		// getValue's result is used.
		setValue((C) payload);
	}

}
