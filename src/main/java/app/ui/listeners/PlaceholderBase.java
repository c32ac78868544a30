/*
 * An empty AppCompatActivity subclass that adds no behavior of its own.
 */
package app.ui.listeners;

import androidx.appcompat.app.AppCompatActivity;

public class PlaceholderBase extends AppCompatActivity {
}
