package app.pageturn;

/** Receives the page turns a comic page view asks for (see PageTurnHandler). */
public interface PageTurnListener {
}
