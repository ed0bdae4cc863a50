package base;

/**
 * Common supertype of parsed server list results; a parser fills a new instance and hands it back.
 */
public class BaseResult {
}
