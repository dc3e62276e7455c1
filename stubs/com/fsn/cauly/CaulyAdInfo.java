// Stand-in for the Cauly SDK, which no registry serves: the ad settings that the close ad takes.
package com.fsn.cauly;

public class CaulyAdInfo {
}
