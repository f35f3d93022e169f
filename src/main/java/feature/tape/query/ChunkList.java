/*
 * Raw ArrayList subtype that serves as the chunk list and adds no behaviour.
 */
package feature.tape.query;

import java.util.ArrayList;

public class ChunkList extends ArrayList {

}
