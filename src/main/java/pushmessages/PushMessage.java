package pushmessages;

/**
 * A received push message: its text and, where it points at content of the app, the kind and id
 * of that content.
 */
public class PushMessage {

    /**
     * Compared with equals against the message type; a null type matches none.
     */
    public static final String TYPE_OFFER = "offer";
    public static final String TYPE_RAFFLE = "raffle";
    public static final String TYPE_CONTENT = "content";

    private final String title;
    private final String text;
    private final String type;
    /**
     * Read only when a type is set; for TYPE_RAFFLE it is not used when opening.
     */
    private final long id;

    public PushMessage(final String title, final String text, final String type, final long id) {
        this.title = title;
        this.text = text;
        this.type = type;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    /**
     * TYPE_OFFER, TYPE_RAFFLE, TYPE_CONTENT or null when the message only informs.
     */
    public String getType() {
        return type;
    }

    public long getId() {
        return id;
    }
}
