// Stand-in for Firebase's event Publisher (shrunk name aa.c): only held by DataCollectionConfig.
package aa;

public interface c_2 {
}
