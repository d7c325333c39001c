/*
 * Holds a progress value and a total; InfiniteStore.loadInfinite rebuilds it from the text
 * toString writes, reading progress first.
 */
package com.a.a.storage;

/**
 * Endless-mode record stored as "progress|total|".
 */
public final class InfiniteRecord
{
	public byte	progress;
	public int	total;
	
	public InfiniteRecord()
	{
		this.progress = 0;
		this.total = 0;
	}

	public InfiniteRecord(final byte progress, final int total)
	{
		this.progress = progress;
		this.total = total;
		
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
        builder.append(progress);
        builder.append('|');
        builder.append(total);
        builder.append('|');
		return builder.toString();
	}
}
