// Stand-in for ExoPlayer 2.14.1's Player.Events (shrunk n4.m_2): no member of it is used.
package n4;

public final class m_2 {
}
