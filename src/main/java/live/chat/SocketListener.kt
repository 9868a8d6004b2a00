/*
 * Base socket callback with empty default handlers; each instance takes a numeric id from a
 * counter shared by all instances.
 */
package live.chat

abstract class SocketListener{
    open fun onMessage(data:String){

    }

    open fun onError(code: Int, message: String){

    }

    val id: Int

    companion object {
        private var nextId = 0
    }

    init {
        var id=nextId
        nextId++
        this.id=id
        if(nextId==Int.MAX_VALUE){
            nextId=0
        }
    }

}
