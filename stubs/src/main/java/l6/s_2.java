// Stand-in for ExoPlayer 2.14.1's DefaultHttpDataSource.Factory (shrunk l6.s_2): keeps its user agent.
package l6;

public final class s_2 {
    public final String userAgent;

    public s_2(String userAgent) {
        this.userAgent = userAgent;
    }
}
