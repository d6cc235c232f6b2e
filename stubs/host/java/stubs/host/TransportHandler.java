package stubs.host;

/** Stand-in backend for smart-home instruction files on port 2234 (inventory C): answers from the shared Store. */
public final class TransportHandler implements Handler {
    private final Store store;

    public TransportHandler(Store store) {
        this.store = store;
    }

    @Override
    public Reply handle(Request request) throws Exception {
        return null;
    }
}
