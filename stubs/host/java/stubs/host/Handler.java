package stubs.host;

/** One part of the stand-in backend. Answers the requests it knows; returns null for the others. */
public interface Handler {
    Reply handle(Request request) throws Exception;
}
