package audio;

/** The audio player's scrap list: a tapped scrap plays on the footer's player from where it was saved. */
public final class MessageDispatcher {
    public final AudioFooterHolder footer;

    public MessageDispatcher(AudioFooterHolder footer) {
        this.footer = footer;
    }
}
