// Example: opens an OMADataBridge on ENTRY, sends the ELEMENTs as one command with sendCmd and prints the answer.
// After the build: java -Djava.library.path=target/native -cp target/classes examples/BridgeExample.java ENTRY ELEMENT...
import com.selnenia.oma.db.OMADataBridge;
import java.util.Arrays;

public class BridgeExample {
	public static void main(String[] args) throws Exception {
		// Without an ENTRY argument, args[0] throws ArrayIndexOutOfBoundsException.
		OMADataBridge bridge = new OMADataBridge(args[0]);
		// With only ENTRY given, the command is an empty array.
		System.out.println(bridge.sendCmd(Arrays.copyOfRange(args, 1, args.length)));
	}
}
