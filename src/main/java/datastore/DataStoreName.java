package datastore;

/** Name of a preferences data store; its file is files/datastore/<name>.preferences_pb. */
public final class DataStoreName {
    public final String name;

    public DataStoreName(String name) {
        this.name = name;
    }
}
