package feature.tape.query;

/**
 * Structure object describing extend chunk candidate properties
 */
public class ExtendCandidate {
	private final TapeChunk m_xChunk;
	private final CacheChunkSearchResult.ExtendType m_eExtendType;
	private final int m_nIndex;
	
	/**
	 * Returns the Chunk containing overlapped item
	 */
	public TapeChunk getChunk() {
		return m_xChunk;
	}
	
	/**
	 * Returns the extend type this chunk is applied for
	 */
	public CacheChunkSearchResult.ExtendType getExtendType() {
		return m_eExtendType;
	}
	
	/**
	 * Returns position within ChunkList
	 */
	public int getIndex() {
		return m_nIndex;
	}
	
	/**
	 * Chunk, type and index are stored as given, so a null chunk or type is accepted here.
	 */
	public ExtendCandidate(TapeChunk a_xChunk, CacheChunkSearchResult.ExtendType a_eExtendType, int a_nIndex) {
		m_xChunk = a_xChunk;
		m_eExtendType = a_eExtendType;
		m_nIndex = a_nIndex;
	}
	
	/**
	 * Chunks are compared by identity, not by content, so two equal-looking chunks at the same
	 * index differ. hashCode is not overridden, so hashed collections will not find equal
	 * candidates.
	 */
	@Override
	public boolean equals(Object a_xObj) {
		if (a_xObj==this)
			return true;
		if (!(a_xObj instanceof ExtendCandidate))
			return false;
		ExtendCandidate xCmp = (ExtendCandidate)a_xObj;
		return xCmp.m_eExtendType == m_eExtendType && xCmp.m_nIndex == m_nIndex && xCmp.m_xChunk == m_xChunk;
	}
}
