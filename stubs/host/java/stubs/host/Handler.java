package stubs.host;

/** A request handler of the stand-in host (StandInHost asks each in turn). Answers the requests it knows; returns null for the others. */
public interface Handler {
    Reply handle(Request request) throws Exception;
}
