// Stand-in for Firebase's event Publisher: only held by DataCollectionConfig.
package com.google.firebase.events;

public interface Publisher {
}
